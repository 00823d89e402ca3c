/*
 * Ends a run of the story with two ways out: the p33 button returns to Page1, and the p34 button
 * restores the player's condition from copies kept in the "MyCondition" preferences, then opens
 * Page74. The toolbar menu offers the same return and restore, plus a PageX10 entry. Back moves
 * the whole task to the background. Page147 sends the player here with CLEAR_TOP once hit points
 * drop to 0 or below. The restore only works after other pages have raised LastCheckpointCount to
 * 3 or more and stored the "2"-suffixed keys. This page reads those keys and LastCheckpointCount
 * but never writes them.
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

public class Page145 extends AppCompatActivity {

    /**
     * Builds the page from its layout and makes the toolbar the action bar, so onCreateOptionsMenu
     * has somewhere to put its items. Unlike Page147, it changes no stored state when it opens.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page145);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // go to page 1
                Intent nextPage;
                nextPage = new Intent(Page145.this, Page1.class);
                // CLEAR_TOP finishes every activity above an existing Page1 in the task and brings
                // that Page1 forward, so the pages of the ended run do not stay stacked behind it.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // The restore steps appear again under the lflc menu item, so a change to the saved keys
        // has to be made in both places.
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each live key written below has a twin ending in "2", which this handler copies
                // back over it.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A missing count reads as 0. Only 3 or more counts as a checkpoint: with 2 the
                // player sees the toast and stays here, and with 3 every stat is copied and Page74
                // opens.
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
                if(LastCheckpoint < 3){
                    Toast.makeText(Page145.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }else if(LastCheckpoint >= 3) {
                    Integer MoralCount = 0;
                    // Each step reads the "2" key and writes its value under the live key. A "2"
                    // key that was never stored falls back to the 0 given here. For example, a
                    // missing hitPointCount2 sets hitPointCount to 0 rather than keeping its old
                    // value.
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
                    // Weapon and armor are strings. A missing stored copy gives an empty string,
                    // which then replaces whatever WeaponStat held.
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
                    // WeaponSkill has no commit of its own. The editor keeps the pending change,
                    // and the commit after bearTrapCount writes it together with that value.
                    editor.putInt("WeaponSkill", WeaponSkillCount);
                    Integer bearTrap = 0;
                    bearTrap = sharedPreferences.getInt("bearTrapCount2", bearTrap);
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();



                    Intent nextPage;
                    // Play resumes on Page74. This page is not finished, so it stays in the back
                    // stack below Page74.
                    nextPage = new Intent(Page145.this, Page74.class);
                    startActivity(nextPage);
                }

                // restart from the last checkpoint by loading up your moral, hp, gold, weapon, armor, during that page

            }
        });

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * Checks the item id against three entries one after another. An id matching none of them only
     * reaches the superclass call at the end.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle the action bar menu items.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage;
            nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            // Runs the same restore as the p34 button, with the activity itself as context.
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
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
            // Opens PageX10 on top of this page without changing any stored value.
            nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Reached for every item, including the three handled above, so the result comes from the
        // superclass rather than from these branches.
        return super.onOptionsItemSelected(item);
    }

    // when the back button is pressed, the app is moved to the background
    // instead of returning to the previous page.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back sends the whole task to the background
        // without finishing this page.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // With true, the task moves back whether or not this page is the root of its task.
            moveTaskToBack(true);
        }
        // Returning true for Back marks the key as consumed, so the superclass handling of Back is
        // skipped.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
