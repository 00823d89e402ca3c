/*
 * A story page that rewards the player on arrival by adding one to the stored moral count and five
 * to the stored gold in the "MyCondition" preferences, then offers a single button on to Page44.
 * The toolbar menu reads and writes the same preferences file. One item returns to Page1, one
 * restores every stat from its checkpoint copy and jumps to Page74, and one opens PageX10. Back is
 * intercepted, so this page is never popped off the task.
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

public class Page42 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page42);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The reward is applied in onCreate when the page opens; a recreation after a configuration
        // change does not add it again.
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();

        if (savedInstanceState == null) {
            // Both reads default to 0 when the key is absent, so a first visit stores moralCount 1
            // and goldCount 5; stored values of 2 and 10 become 3 and 15.
            Integer MoralCount = prefs.getInt("moralCount", 0);
            e.putInt("moralCount", MoralCount + 1);

            Integer GP = prefs.getInt("goldCount", 0);
            e.putInt("goldCount", GP + 5);

            // commit writes both puts together and synchronously, so the new totals are stored
            // before the player can move to a page that reads them.
            e.commit();
        }
        Button goPage44 = findViewById(R.id.p33);
        goPage44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page42.this, Page44.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if Page44 is already in this task, the activities
                // above it are finished rather than another copy being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The three item checks are separate ifs, but an item has a single id, so at most one
        // branch runs; whichever runs, the return value comes from the superclass call at the end.
        if (item.getItemId() == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor e = prefs.edit();

            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);

            // Fewer than 3 recorded checkpoints counts as no checkpoint, so 2 only shows the toast
            // and 3 restores; the else-if below is reached for every value of 3 or more.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Restore the values saved at the last checkpoint (keys ending in "2")
                Integer MoralCount2 = (prefs.getInt("moralCount2", 0));
                // Each stat below follows the same copy: read the checkpoint key with its default,
                // then put it under the live key. A checkpoint key that was never written
                // therefore resets the live stat to that default.
                Integer MoralCount = MoralCount2;
                e.putInt("moralCount", MoralCount);
                e.commit();

                Integer Hitpoints2 = (prefs.getInt("hitPointCount2", 0));
                Integer Hitpoints = Hitpoints2;
                e.putInt("hitPointCount", Hitpoints);
                e.commit();

                Integer Gold2 = (prefs.getInt("goldCount2", 0));
                Integer Gold = Gold2;
                e.putInt("goldCount", Gold);
                e.commit();
                e.commit();

                String WeaponStatx = (prefs.getString("WeaponStat2", ""));
                String Weapon = WeaponStatx;
                e.putString("WeaponStat", Weapon);
                e.commit();
                String ArmorStatx = (prefs.getString("ArmorStat2", ""));
                String Armor = ArmorStatx;
                e.putString("ArmorStat", Armor);
                e.commit();

                Integer Gem2 = (prefs.getInt("gemCount2", 0));
                Integer Gem = Gem2;
                e.putInt("gemCount", Gem);
                e.commit();

                Integer Vial2 = (prefs.getInt("vialCount2", 0));
                Integer Vial = Vial2;
                e.putInt("vialCount", Vial);
                e.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                e.putInt("assassinSneakSkill", assassinSneakSkillPt);
                e.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                e.putInt("FlamiumSkill", FlamiumSkillCount);
                e.commit();

                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // WeaponSkill has no commit of its own; the shared editor keeps it pending until
                // the bearTrapCount commit writes it.
                e.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                e.putInt("bearTrapCount", bearTrap);
                e.commit();

                // Page74 starts only after every restored value has been committed, so it sees the
                // checkpoint state.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);

            }
        }
        if (item.getItemId()==R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the whole task to the background instead of closing this page, so earlier pages
     * cannot be reached with Back. Other keys go on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(true);

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
