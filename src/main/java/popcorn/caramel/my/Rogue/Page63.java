/*
 * One story page that, when it first opens, lowers moralCount and bearTrapCount by one and raises
 * bearCorpse by one in the MyCondition preferences, then offers a single button to Page65. Page65
 * checks that same bearCorpse value to decide whether its first choice is enabled. The toolbar
 * menu returns to Page1 or opens PageX10. Its third item restores the last checkpoint: when
 * LastCheckpointCount is at least 3, it copies each saved key ending in 2 over its live key and
 * moves on to Page74.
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

/**
 * Holds no fields; all game state lives in the MyCondition preferences, which each callback opens
 * afresh.
 */
public class Page63 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page63);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // MODE_PRIVATE keeps the file to this app, and every page opens the same name, so they all
        // share one state.
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (savedInstanceState == null) {
            // A missing key reads as 0, so a first visit with no prior state stores moralCount -1,
            // bearCorpse 1 and bearTrapCount -1.
            Integer MoralCount = prefs.getInt("moralCount", 0);
            editor.putInt("moralCount", MoralCount - 1);

            Integer bearCorpse = prefs.getInt("bearCorpse", 0);
            editor.putInt("bearCorpse", bearCorpse + 1);

            Integer bearTrap = prefs.getInt("bearTrapCount", 0);
            editor.putInt("bearTrapCount", bearTrap - 1);
            // One commit writes all three changes and blocks until done. This runs when the page opens,
            // so a re-created page does not apply them again.
            editor.commit();
        }

        // Here p33 leads to Page65, where a bearCorpse of exactly 1 enables the choice that goes
        // on to Page64.
        Button goPage65 = findViewById(R.id.p33);
        goPage65.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page63.this, Page65.class);
                // If Page65 already sits in this task's back stack, the pages above it are
                // finished rather than a second copy being stacked on top.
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

        // The three menu ids are tested with separate ifs, and whichever one matches, the item is
        // still passed to the superclass handler at the end.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(Page63.this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // A missing counter reads as 0, so a game that never reached a checkpoint gets the
            // toast; a value of 2 also shows the toast, while 3 restores.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Each block below reads the saved value under the key with a 2 suffix and writes
                // it over the live key, eleven keys in all. Absent ints come back as 0 and absent
                // stat strings as empty.
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = prefs.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = prefs.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = prefs.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = prefs.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This put has no commit of its own; the commit after bearTrapCount writes it too,
                // because a commit flushes every pending edit on the editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens only after the restore is written, and without CLEAR_TOP, so it
                // stacks on top of this page.
                Intent nextPage = new Intent(Page63.this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent intent = new Intent(this, PageX10.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back sends the whole task to the background
        // instead of finishing this page.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Passing true lets the task move back even when this page is not its root activity.
            moveTaskToBack(true);
        }
        // Returning true for Back marks the key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
