/*
 * Shows a story page whose only choice, p33, leads to Page118 with CLEAR_TOP, and changes no game
 * state on its own. Its options menu offers a return to Page1, a jump to PageX10, and a checkpoint
 * reload. Once LastCheckpointCount in the "MyCondition" preferences reaches 3, the reload copies
 * each suffix-2 key over its live key and opens Page74; below 3 it only shows a toast.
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

public class Page114 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page114);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Button goPage118 = findViewById(R.id.p33);
        goPage118.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page114.this, Page118.class);
                // CLEAR_TOP returns to an existing Page118 on the back stack by finishing every
                // activity above it, this one included.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Separate ifs rather than else-ifs; the item IDs differ, so at most one branch runs. This
        // one opens Page1 without CLEAR_TOP, stacking it on top of this page.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if (item.getItemId() == R.id.lflc) {

            final SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            // A single editor carries all the puts below, and each commit writes every change made
            // so far.
            SharedPreferences.Editor editor = prefs.edit();

            // An absent key reads as 0, so a game with no checkpoint gets the toast. For example,
            // 2 only shows the toast, while 3 runs the copy.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(Page114.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //Load moraleCount file2
                Integer MoralCount;

                // An absent checkpoint key gives 0 here, and that 0 replaces the live moralCount;
                // every pair below behaves the same way.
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

                // No commit follows; the commit after bearTrapCount stores this value with the
                // rest.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap;

                //Load bearTrapCount file2
                bearTrap = prefs.getInt("bearTrapCount2", 0);

                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Started after the last commit and without CLEAR_TOP, so this page stays beneath
                // Page74.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Every path ends here and returns what the superclass reports for the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back hides the whole task instead of finishing this page; other keys go on to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                break;
        }

        // The || short-circuits, so for Back the superclass handler is skipped and true marks the
        // key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
