/*
 * Runs a story page that grants 5 hit points each time it is newly opened and offers one button
 * onward to Page33. Its toolbar menu can go back to Page1, open PageX10, or copy the checkpoint
 * stats (keys ending in "2") in the "MyCondition" preferences back onto the live stats and then
 * open Page74. A restore made after visiting this page replaces the bonus with the checkpoint
 * value. Pressing Back moves the app to the background.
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

public class Page32 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout first so the toolbar and button lookups below can find their views.
        setContentView(R.layout.activity_page32);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This is the same file the menu's restore writes to, so the bonus and a later restore act
        // on one hitPointCount value.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (savedInstanceState == null) {
            // This runs each time the page is opened, not on a recreation, so each arrival adds another 5.
            // An unset count starts at 0 and becomes 5, and 12 becomes 17.
            Integer HP = sharedPreferences.getInt("hitPointCount",0);
            // The sum is plain int arithmetic, so a count already at Integer.MAX_VALUE would wrap
            // around to a negative number.
            editor.putInt("hitPointCount",HP+5);
            // commit writes synchronously, so the new total is stored before the page's button can
            // be pressed.
            editor.commit();
        }

        Button goPage33 = findViewById(R.id.p33);
        goPage33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page32.this, Page33.class);
                // CLEAR_TOP means an existing Page33 in this task is brought forward and the pages
                // above it are closed, instead of another copy being added.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_page,menu);
        // Returning true makes the menu show.
        return true;
    }
    /**
     * The three ids are checked one after another with separate ifs, and the superclass result is
     * returned in every case.
     */
    public boolean onOptionsItemSelected (MenuItem item){
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc) {
            // The file is shared by all pages.
            final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // If no checkpoint was ever reached, the key is missing and this reads 0.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            // With a count of 0, 1 or 2 only the toast appears; from 3 upward the restore runs.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Restore the stats saved at the last checkpoint (keys ending in "2")
                Integer MoralCount = sharedPreferences.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                // Each commit stores every change put on this editor so far, not just the line
                // before it.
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
                // Written by the commit after bearTrapCount, since no commit follows this put
                // directly.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = sharedPreferences.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Opened only after the stats are committed, so Page74 sees the restored values.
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

                // With true the whole task goes behind other apps even when this page is not its
                // root; the activity is not destroyed.
                moveTaskToBack(true);
                break;
        }
        // Other keys go on to the default handling.
        return keycode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keycode, e);
    }
}
