/*
 * Shows a story page that grants 3 gold on arrival and whose only choice, p33, leads to Page118
 * with CLEAR_TOP. The grant changes only the live goldCount, not goldCount2. A checkpoint reload
 * from the menu copies goldCount2 over goldCount once LastCheckpointCount reaches 3, so it drops
 * any gold gained here. The menu also leads to Page1 and PageX10, and Back hides the task.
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

public class Page115 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page115);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Adds 3 gold when the page opens, not on a recreation of this activity after a
        // configuration change. With goldCount at 5 it becomes 8; a missing key reads as 0 and
        // becomes 3.
        final SharedPreferences prefs2 = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        // This editor is separate from the one the menu reload uses; the gold grant is stored by
        // its own commit.
        SharedPreferences.Editor editor2 = prefs2.edit();
        if (savedInstanceState == null) {
            Integer Gold;
            Gold = prefs2.getInt("goldCount", 0);
            editor2.putInt("goldCount", Gold + 3);
            // Committed before the p33 button can be tapped, so the new total is already stored
            // when Page118 opens.
            editor2.commit();
        }
        Button goPage118 = findViewById(R.id.p33);
        goPage118.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page115.this, Page118.class);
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

        // Separate ifs rather than else-ifs; at most one matches, since the item IDs differ. This
        // one opens Page1 without CLEAR_TOP.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if (item.getItemId() == R.id.lflc) {

            final SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // An absent key reads as 0, so with no checkpoint only the toast appears; 3 or more
            // runs the copy below.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(Page115.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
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

                // Overwrites goldCount, including the 3 added in onCreate. With goldCount at 8 and
                // goldCount2 at 5, gold becomes 5, and an absent goldCount2 sets it to 0.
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

                // Started after the last commit and without CLEAR_TOP, so the restored values are
                // in place and this page stays beneath Page74.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);

        }

        // Every path ends here and returns the superclass result for the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the whole task to the background instead of finishing this page; other keys go on
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                break;
        }

        // The || short-circuits, so Back returns true without calling the superclass handler.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
