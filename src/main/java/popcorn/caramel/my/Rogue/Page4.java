/*
 * Presents a story page with three choices, and each one starts its page with CLEAR_TOP: p5 opens
 * Page5, p7 opens Page7 and p8 opens Page8. onCreate does not read or change any stats. The
 * options menu returns to Page1 or opens PageX10. It can also copy the checkpoint stats stored
 * under keys ending in 2 over the live stats in the "MyCondition" preferences, then open Page74.
 * The back key moves the task to the background instead of finishing the page.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

public class Page4 extends AppCompatActivity {
    public String Weapon;
    public String Injured;
    public Integer endcount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage5 = findViewById(R.id.p5);
        goPage5.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page4.this, Page5.class);
                // CLEAR_TOP closes any activities above an existing Page5 in the task instead of
                // stacking another copy, and the other two buttons do the same for their pages.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage7 = findViewById(R.id.p7);
        goPage7.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page4.this, Page7.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage8 = findViewById(R.id.p8);
        goPage8.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page4.this, Page8.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            getMenuInflater().inflate(R.menu.menu_page, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            if (item.getItemId() == R.id.rtmm) {
                // Return to Maine Menu
                Intent nextPage = new Intent(this, Page1.class);
                startActivity(nextPage);
            }

            if (item.getItemId() == R.id.lflc) {
                // Load from last checkpoint
                SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Reads 0 if no checkpoint count was ever stored. Anything below 3, for example 0
                // or 2, only shows the toast. The else-if below catches every other value, so one
                // branch always runs.
                int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
                if (LastCheckpoint < 3) {
                    CharSequence text1 = "There is no last checkpoint";
                    int duration1 = Toast.LENGTH_LONG;
                    Toast toast1 = Toast.makeText(this, text1, duration1);
                    toast1.show();
                } else if (LastCheckpoint >= 3) {
                    // Restores each stat from its copy under the same key with 2 appended. An
                    // absent copy gives 0 or an empty string, which then overwrites the live
                    // value.
                    Integer MoralCount = prefs.getInt("moralCount2", 0);
                    MoralCount = MoralCount;
                    editor.putInt("moralCount", MoralCount);
                    editor.commit();
                    Integer Hitpoints = prefs.getInt("hitPointCount2", 0);
                    Hitpoints = Hitpoints;
                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();
                    Integer Gold = prefs.getInt("goldCount2", 0);
                    Gold = Gold;
                    editor.putInt("goldCount", Gold);
                    editor.commit();
                    editor.commit();
                    // This local Weapon shadows the public Weapon field, so the restore does not
                    // touch the field.
                    String Weapon = prefs.getString("WeaponStat2", "");
                    Weapon = Weapon;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();
                    String Armor = prefs.getString("ArmorStat2", "");
                    Armor = Armor;
                    editor.putString("ArmorStat", Armor);
                    editor.commit();
                    Integer Gem = prefs.getInt("gemCount2", 0);
                    Gem = Gem;
                    editor.putInt("gemCount", Gem);
                    editor.commit();
                    Integer Vial = prefs.getInt("vialCount2", 0);
                    Vial = Vial;
                    editor.putInt("vialCount", Vial);
                    editor.commit();
                    Integer assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2", 0);
                    assassinSneakSkillPt = assassinSneakSkillPt;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();
                    Integer FlamiumSkillCount = prefs.getInt("FlamiumSkill2", 0);
                    FlamiumSkillCount = FlamiumSkillCount;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();
                    Integer WeaponSkillCount = prefs.getInt("WeaponSkill2", 0);
                    WeaponSkillCount = WeaponSkillCount;
                    // No commit follows this put. The value stays pending in the shared editor and
                    // is saved by the commit after bearTrapCount.
                    editor.putInt("WeaponSkill", WeaponSkillCount);
                    Integer bearTrap = prefs.getInt("bearTrapCount2", 0);
                    bearTrap = bearTrap;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();
                    // Started after the last commit, so Page74 sees the restored stats.
                    Intent nextPage74 = new Intent(this, Page74.class);
                    startActivity(nextPage74);
                }
            }

            if (item.getItemId() == R.id.SS) {
                // Stats Screen
                Intent nextPage = new Intent(this, PageX10.class);
                startActivity(nextPage);
            }

            // All three branches fall through to here, so the default handling sees every item and
            // its result is returned.
            return super.onOptionsItemSelected(item);
        }

    //"BACK" key
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Moves the whole task behind other apps rather than finishing this page. Returning
            // true for the back key keeps the default back action from running as well.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
