/*
 * Runs a branching story page with two buttons, one opening Page35 and the other Page72. The
 * toolbar menu opens Page1 or PageX10, or restores the checkpoint stats: each key ending in "2" in
 * the "MyCondition" preferences is copied onto its live key, and then Page74 opens. The page
 * itself changes no game state unless that restore is chosen. Back hides the app instead of
 * closing this page.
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

public class Page34 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout first is what gives the lookups below views to find.
        setContentView(R.layout.activity_page34);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The view with id p33 opens Page35; the target comes from the Intent, not from the id.
        Button goPage35 = findViewById(R.id.p33);
        goPage35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page34.this, Page35.class);
                // With CLEAR_TOP, an existing Page35 in this task comes forward and the pages
                // above it close, so no second copy is stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The view with id p35 opens Page72, again chosen by the Intent below.
        Button goPage72 = findViewById(R.id.p35);
        goPage72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page34.this, Page72.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_page,menu);
        // Returning true makes the menu appear.
        return true;
    }
    /**
     * Each id has its own if test, and the superclass result is returned whether or not an item
     * was handled.
     */
    public boolean onOptionsItemSelected (MenuItem item){
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc) {
            // Every page shares this "MyCondition" file.
            final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A game without any checkpoint has no stored count, so this reads 0.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            // A value of 2 shows only the toast, and a value of 3 runs the restore.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Restore the stats saved at the last checkpoint (keys ending in "2")
                Integer MoralCount = sharedPreferences.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                // Each synchronous commit writes every change put on this editor so far, including
                // ones already written.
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
                // There is no commit right after this put; the commit after bearTrapCount writes
                // it.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = sharedPreferences.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Page74 opens after the final commit, so it reads the restored stats.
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

                // true sends the whole task to the back even if this page is not its root, and the
                // activity is not finished.
                moveTaskToBack(true);
                break;
        }
        // Other keys go on to the default handling.
        return keycode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keycode, e);
    }
}
