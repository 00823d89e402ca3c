/*
 * Runs a branching story page: one button leads to Page34 and the other to Page35. The toolbar
 * menu sends the player to Page1 or PageX10, or restores the checkpoint copies of the stats in the
 * "MyCondition" preferences (keys ending in "2") onto the live keys and then opens Page74. The
 * page itself reads no game state and changes none unless that restore is chosen. Back hides the
 * app instead of closing the page.
 */
package popcorn.caramel.my.Rogue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page33 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the lookups below, which would otherwise find no views.
        setContentView(R.layout.activity_page33);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Once the toolbar is the action bar, the menu from onCreateOptionsMenu is shown in it.
        setSupportActionBar(toolbar);

        Button goPage34 = findViewById(R.id.p34);
        goPage34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page33.this, Page34.class);
                // If Page34 is already in this task, CLEAR_TOP closes the pages above it and
                // brings it forward instead of stacking a new copy.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage35 = findViewById(R.id.p35);
        goPage35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page33.this, Page35.class);
                // The same CLEAR_TOP rule applies to Page35, so going back and forth between
                // branches does not pile up copies of it.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_page,menu);
        // Returning true lets the menu be displayed.
        return true;
    }
    /**
     * Separate ifs test each id, and whatever is handled, the method returns the superclass
     * result.
     */
    public boolean onOptionsItemSelected (MenuItem item){
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc) {
            // All pages use this same file, so a restore affects every
            // page that reads it later.
            final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The count reads 0 when no checkpoint has ever been saved.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            // Worked case: a stored 1 gives the toast, and a stored 4 takes the restore branch.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Restore the stats saved at the last checkpoint (keys ending in "2")
                Integer MoralCount = sharedPreferences.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                // commit writes synchronously and stores every change put on this editor up to
                // that point.
                editor.commit();
                Integer Hitpoints = sharedPreferences.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = sharedPreferences.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = sharedPreferences.getString("WeaponStat2","");
                editor.putString("WeaponStat",Weapon);
                editor.commit();
                String Armor = sharedPreferences.getString("ArmorStat2","");
                editor.putString("ArmorStat",Armor);
                editor.commit();
                Integer Gem = sharedPreferences.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = sharedPreferences.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", 0);
                // This put relies on the commit after bearTrapCount to be written.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = sharedPreferences.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // The restore is fully committed before Page74 opens, so that page reads the
                // checkpoint values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }
    // Back sends the app to the background instead of leaving the page
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:

                // true lets the whole task move to the back even when this page is not its root;
                // the activity stays alive.
                moveTaskToBack(true);
                break;
        }
        // Other keys go on to the default handling.
        return keycode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keycode, e);
    }
}
