/*
 * One story screen with two choices: button p33 opens Page133 and button p34 opens Page132. Its
 * options menu gives the same jumps as its sibling pages. rtmm goes to Page1 and SS goes to
 * PageX10. lflc restores the checkpoint snapshot from "MyCondition" into the live keys, but only
 * once LastCheckpointCount reaches 3, and then continues at Page74. Pressing back hides the whole
 * task instead of closing the page.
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

public class Page131 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first so the toolbar and both buttons can be found by id.
        setContentView(R.layout.activity_page131);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage133 = findViewById(R.id.p33);
        goPage133.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page131.this, Page133.class);
                // CLEAR_TOP reuses an existing Page133 in the task and drops the pages above it;
                // if there is none, a new one is started.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // Both buttons use the same flag, so moving between pages that are already open does not
        // pile up duplicates.
        Button goPage132 = findViewById(R.id.p34);
        goPage132.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page131.this, Page132.class);
                // Same routing as the p33 button, but to Page132.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_page, menu);
        // Returning true makes the menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            // Every page reads and writes the same "MyCondition" file, so
            // these keys are the shared game state.
            SharedPreferences settings = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // The default of 0 covers a fresh install, where the key was never written, so the
            // toast branch runs.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            // Threshold example: a stored 2 shows the toast, and 3 or more takes the restore
            // branch below.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Restore the saved checkpoint values into the current state
                Integer MoralCount = settings.getInt("moralCount2", 0);
                // Each live key takes the value of its snapshot key, which is the same name with a
                // trailing 2; an absent snapshot writes 0 or an empty string.
                editor.putInt("moralCount", MoralCount);
                // commit blocks until the write is done, so the values are saved before Page74
                // starts below.
                editor.commit();

                Integer Hitpoints = settings.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold = settings.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String Weapon = settings.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String Armor = settings.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem = settings.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial = settings.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt = settings.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = settings.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = settings.getInt("WeaponSkill2", 0);
                // This edit is saved by the commit after the bearTrapCount put, not by one of its
                // own.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = settings.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 is where a restored game continues.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // true moves the entire task back, whether or not this page is at its root.
            this.moveTaskToBack(true);
        }
        // Back is consumed by returning true so the page is not finished; other keys go to the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
