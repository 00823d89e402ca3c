/*
 * Works the same way as Page145: a run-over page with one button back to Page1 and one that
 * rebuilds the player's stats from the checkpoint copies in the "MyCondition" preferences before
 * opening Page74. The restore needs LastCheckpointCount of at least 3. Below that, it only shows a
 * toast and nothing is written. The same restore sits under the lflc menu item, next to entries
 * for Page1 and PageX10. Back moves the task to the background rather than finishing the page.
 */
package popcorn.caramel.my.Rogue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page146 extends AppCompatActivity {

    /**
     * Only inflates the layout and installs the toolbar as the action bar. Nothing is read from or
     * written to preferences until a button or menu item is used.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page146);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // go to page 1
                Intent nextPage;
                nextPage = new Intent(Page146.this, Page1.class);
                // With CLEAR_TOP, an existing Page1 in the task is brought forward and the
                // activities above it, this one included, are finished.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // Mirrors the lflc branch of onOptionsItemSelected. The two copies must stay in step if
        // keys are added or renamed.
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The count defaults to 0 when never stored, which falls in the "no checkpoint"
                // branch. The value 3 is the first that allows a restore.
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
                if(LastCheckpoint < 3){
                    Toast.makeText(Page146.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }else if(LastCheckpoint >= 3) {
                    Integer MoralCount = 0;
                    // Each live stat is overwritten by its "2" copy, and the value given here is
                    // the fallback when that copy is missing. Worked example: goldCount2 stored as
                    // 40 sets goldCount to 40. No goldCount2 at all sets goldCount to 0.
                    MoralCount = sharedPreferences.getInt("moralCount2", MoralCount);
                    editor.putInt("moralCount", MoralCount);
                    editor.commit();
                    Integer Hitpoints = 0;
                    Hitpoints = sharedPreferences.getInt("hitPointCount2", Hitpoints);
                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();
                    Integer Gold = 0;
                    Gold = sharedPreferences.getInt("goldCount2", Gold);
                    editor.putInt("goldCount", Gold);
                    editor.commit();
                    editor.commit();
                    String Weapon = "";
                    // An empty string is written to WeaponStat when WeaponStat2 was never saved,
                    // and likewise for ArmorStat.
                    Weapon = sharedPreferences.getString("WeaponStat2", Weapon);
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();
                    String Armor = "";
                    Armor = sharedPreferences.getString("ArmorStat2", Armor);
                    editor.putString("ArmorStat", Armor);
                    editor.commit();
                    Integer Gem = 0;
                    Gem = sharedPreferences.getInt("gemCount2", Gem);
                    editor.putInt("gemCount", Gem);
                    editor.commit();
                    Integer Vial = 0;
                    Vial = sharedPreferences.getInt("vialCount2", Vial);
                    editor.putInt("vialCount", Vial);
                    editor.commit();
                    Integer assassinSneakSkillPt = 0;
                    assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", assassinSneakSkillPt);
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();
                    Integer FlamiumSkillCount = 0;
                    FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", FlamiumSkillCount);
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();
                    Integer WeaponSkillCount = 0;
                    WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", WeaponSkillCount);
                    // This put is not committed on its own line. It stays pending in the editor
                    // and is written by the commit after the bearTrapCount put.
                    editor.putInt("WeaponSkill", WeaponSkillCount);
                    Integer bearTrap = 0;
                    bearTrap = sharedPreferences.getInt("bearTrapCount2", bearTrap);
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();



                    Intent nextPage;
                    // The restored state is in place before Page74 starts, because each preceding
                    // commit writes to storage before returning.
                    nextPage = new Intent(Page146.this, Page74.class);
                    startActivity(nextPage);
                }

                // restart from the last checkpoint by loading up your moral, hp, gold, weapon, armor, during that page

            }
        });

    }

    /**
     * Inflates the menu shared by these pages. Returning true makes it visible in the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * Tests all three ids in turn rather than returning early. At most one branch can match a
     * given item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle the action bar menu items.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage;
            // Unlike the p33 button, no CLEAR_TOP flag is added to this intent.
            nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Same threshold as the button handler: under 3 only the toast appears, 3 or more
            // copies every "2" key to its live key and opens Page74.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else if(LastCheckpoint >= 3) {
                Integer MoralCount = 0;
                MoralCount = sharedPreferences.getInt("moralCount2", MoralCount);
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = 0;
                Hitpoints = sharedPreferences.getInt("hitPointCount2", Hitpoints);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = 0;
                Gold = sharedPreferences.getInt("goldCount2", Gold);
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = "";
                Weapon = sharedPreferences.getString("WeaponStat2", Weapon);
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = "";
                Armor = sharedPreferences.getString("ArmorStat2", Armor);
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = 0;
                Gem = sharedPreferences.getInt("gemCount2", Gem);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = 0;
                Vial = sharedPreferences.getInt("vialCount2", Vial);
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = 0;
                assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", assassinSneakSkillPt);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = 0;
                FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", FlamiumSkillCount);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = 0;
                WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", WeaponSkillCount);
                // Written by the commit that follows the bearTrapCount put, like the matching line
                // in the button handler.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = 0;
                bearTrap = sharedPreferences.getInt("bearTrapCount2", bearTrap);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();



                Intent nextPage;
                nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage;
            // Opens PageX10 above this page and touches no saved values.
            nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned for every item, whether or not a branch above matched.
        return super.onOptionsItemSelected(item);
    }

    // when the back button is pressed, the app is moved to the background
    // instead of returning to the previous page.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back moves the task to the background instead
        // of returning to an earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The true argument lets the task move back even when this page is not the task's
            // root.
            moveTaskToBack(true);
        }
        // Back returns true without reaching the superclass, so it does not finish the page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
