/*
 * Shows a story page with two actions: going back to Page1, or reloading the last checkpoint. The
 * options menu offers the same reload plus links to Page1 and PageX10. Game state lives in the
 * private "MyCondition" preferences file, where live values use plain keys and the checkpoint copy
 * uses the same keys ending in 2. A reload, from either the p34 button or the lflc menu item, runs
 * only once LastCheckpointCount reaches 3; it then copies each checkpoint key over its live key
 * and opens Page74.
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

/**
 * Holds no fields; every value it uses is fetched from SharedPreferences at the moment a click or
 * menu item is handled.
 */
public class Page112 extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page112);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what gives onCreateOptionsMenu a place to show the
        // menu_page items.
        setSupportActionBar(toolbar);
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page112.this, Page1.class);
                // CLEAR_TOP returns to an existing Page1 on the back stack by finishing every
                // activity above it, this page included, instead of piling a new Page1 on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Every read and write on these pages uses this same file name and mode, so all of
                // them share one set of keys.
                final SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                // One editor is reused for the whole reload, and each commit writes every change
                // put into it so far. A put with no commit right after it is therefore still
                // stored by the next commit.
                SharedPreferences.Editor editor = prefs.edit();

                // An absent key reads as 0, so a game that never saved a checkpoint is treated
                // like one below the threshold. For example, 2 only shows the toast and changes
                // nothing, while 3 or more runs the copy below.
                int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
                if (LastCheckpoint < 3) {
                    Toast.makeText(Page112.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                } else if (LastCheckpoint >= 3) {
                    //Load moraleCount file2
                    Integer MoralCount;

                    // Each pair reads a checkpoint key with suffix 2 and writes it over the live
                    // key. An absent checkpoint key gives the getInt default of 0, so goldCount,
                    // for example, becomes 0 rather than keeping its current value.
                    MoralCount = prefs.getInt("moralCount2", 0);

                    editor.putInt("moralCount", MoralCount);
                    editor.commit();

                    //Load HitPoints file2
                    Integer Hitpoints;

                    Hitpoints = prefs.getInt("hitPointCount2", 0);

                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();

                    //Load Gold file2
                    Integer Gold;

                    Gold = prefs.getInt("goldCount2", 0);

                    editor.putInt("goldCount", Gold);
                    editor.commit();

                    editor.commit();

                    //Load Weapon stat
                    String Weapon;

                    // Strings follow the same copy: an absent WeaponStat2 writes the getString
                    // default into WeaponStat, replacing whatever it held.
                    Weapon = prefs.getString("WeaponStat2", "");

                    editor.putString("WeaponStat", Weapon);
                    editor.commit();

                    //Load Armor stat
                    String Armor;

                    Armor = prefs.getString("ArmorStat2", "");

                    editor.putString("ArmorStat", Armor);
                    editor.commit();

                    Integer Gem;

                    Gem = prefs.getInt("gemCount2", 0);

                    editor.putInt("gemCount", Gem);
                    editor.commit();

                    //Load VialCount file2
                    Integer Vial;

                    Vial = prefs.getInt("vialCount2", 0);

                    editor.putInt("vialCount", Vial);
                    editor.commit();

                    Integer assassinSneakSkillPt;

                    assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2", 0);

                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount;

                    //Load FlamiumSkillCount file2
                    FlamiumSkillCount = prefs.getInt("FlamiumSkill2", 0);

                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();

                    Integer WeaponSkillCount;

                    //Load WeaponSkillCount file2
                    WeaponSkillCount = prefs.getInt("WeaponSkill2", 0);

                    // No commit follows this put; the value is written by the commit after
                    // bearTrapCount, which stores all pending edits of the editor.
                    editor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrap;

                    //Load bearTrapCount file2
                    bearTrap = prefs.getInt("bearTrapCount2", 0);

                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();

                    // Started only after the last commit, so the preferences already hold the
                    // restored values when Page74 opens. Without CLEAR_TOP, this page stays
                    // beneath Page74 on the back stack.
                    Intent nextPage = new Intent(Page112.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The menu checks are separate ifs rather than else-ifs; since the item IDs differ, at
        // most one branch runs. This branch opens Page1 without CLEAR_TOP, so unlike the p33
        // button it stacks Page1 on top of this page.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        // Same checkpoint reload as the p34 button, step for step; a change to the key list has to
        // be made in both places, and on the other pages, to keep them alike.
        if (item.getItemId() == R.id.lflc) {

            final SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(Page112.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //Load moraleCount file2
                Integer MoralCount;

                MoralCount = prefs.getInt("moralCount2", 0);

                editor.putInt("moralCount", MoralCount);
                editor.commit();

                //Load HitPoints file2
                Integer Hitpoints;

                Hitpoints = prefs.getInt("hitPointCount2", 0);

                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //Load Gold file2
                Integer Gold;

                Gold = prefs.getInt("goldCount2", 0);

                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                //Load Weapon stat
                String Weapon;

                Weapon = prefs.getString("WeaponStat2", "");

                editor.putString("WeaponStat", Weapon);
                editor.commit();

                //Load Armor stat
                String Armor;

                Armor = prefs.getString("ArmorStat2", "");

                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem;

                Gem = prefs.getInt("gemCount2", 0);

                editor.putInt("gemCount", Gem);
                editor.commit();

                //Load VialCount file2
                Integer Vial;

                Vial = prefs.getInt("vialCount2", 0);

                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt;

                assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2", 0);

                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount;

                //Load FlamiumSkillCount file2
                FlamiumSkillCount = prefs.getInt("FlamiumSkill2", 0);

                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount;

                //Load WeaponSkillCount file2
                WeaponSkillCount = prefs.getInt("WeaponSkill2", 0);

                // Stored by the commit after bearTrapCount, not by one of its own.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap;

                //Load bearTrapCount file2
                bearTrap = prefs.getInt("bearTrapCount2", 0);

                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        // Opens PageX10; the item ID and target are the same on every page shown here.
        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Every path, whether a branch above started an activity or not, ends here and returns
        // what the superclass reports for the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the whole task to the background instead of finishing this page, so the back stack
     * is never popped from here. Other keys go on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                break;
        }

        // The || short-circuits, so for Back the superclass handler is never called and true marks
        // the key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
