/*
 * A four-way choice page. The first three buttons are enabled only when a matching life count in
 * the "MyCondition" preferences equals 1, and the fourth is not gated. Two of the gated buttons
 * branch again at click time on a hut count, sending the player to one of two pages; all four
 * launches use FLAG_ACTIVITY_CLEAR_TOP. The toolbar menu returns to Page1, restores checkpoint
 * stats and jumps to Page74, or opens PageX10, and Back sends the task to the background.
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

public class Page44 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page44);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The variable is reused for all four buttons, so each listener must be set right after its
        // own findViewById.
        Button choice = findViewById(R.id.p33);

        SharedPreferences myz2 = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer ShamanLife = myz2.getInt("shamanLifeCount", 0);
        // Only exactly 1 enables the button; a missing key reads 0, and 0, 2 or any other value
        // leaves it disabled. The check runs once in onCreate, so a change to the key while this
        // page stays open does not update the button.
        if (ShamanLife == 1) {
            choice.setEnabled(true);
        } else {
            choice.setEnabled(false);
        }

        // The hut count is read on each click, not at creation, so the latest stored value
        // decides: 3 or more, e.g. 3, goes to Page67, and anything lower, e.g. 2, or 0 when unset,
        // goes to Page70.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
                Integer Shaman = prefs.getInt("shamanHutCount", 0);

                if (Shaman >= 3) {
                    Intent nextPage = new Intent(Page44.this, Page67.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                } else {

                    Intent nextPage = new Intent(Page44.this, Page70.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            }
        });


        // The listener above stays attached to the p33 view; from here on choice refers to the p34
        // button.
        choice = findViewById(R.id.p34);

        SharedPreferences myz3 = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer ChiefLife = myz3.getInt("chiefLifeCount", 0);

        // This is the same gate as the first button, keyed on chiefLifeCount: only a stored 1
        // enables it.
        if (ChiefLife == 1) {
            choice.setEnabled(true);
        } else {
            choice.setEnabled(false);
        }

        // chiefHutCount is read when the button is clicked; 3 or more leads to Page54, and
        // anything lower, including an unset 0, leads to Page65.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
                Integer Chief = prefs.getInt("chiefHutCount", 0);

                if (Chief >= 3) {
                    Intent nextPage = new Intent(Page44.this, Page54.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                } else {
                    Intent nextPage = new Intent(Page44.this, Page65.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            }
        });


        choice = findViewById(R.id.p35);


        SharedPreferences myz4 = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer TraderLife = myz4.getInt("traderLifeCount", 0);

        // traderLifeCount gates the third button the same way; any value but 1 disables it.
        if (TraderLife == 1) {

            choice.setEnabled(true);
        } else {
            choice.setEnabled(false);
        }


        // The trader button has no second check: once enabled, it always opens Page45.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent nextPage = new Intent(Page44.this, Page45.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The fourth button gets no setEnabled call here, so it keeps whatever state the layout
        // gives it and always leads to Page72.
        choice = findViewById(R.id.p36);

        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent nextPage = new Intent(Page44.this, Page72.class);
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

        // The menu logic matches the other story pages, so a change to it likely belongs in each
        // of them.
        if (item.getItemId() == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor e = prefs.edit();

            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);

            // With 2 or fewer recorded checkpoints the player only sees the toast; with 3 or more,
            // every live stat is overwritten from its checkpoint copy.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Restore the values saved at the last checkpoint (keys ending in "2")
                Integer MoralCount2 = (prefs.getInt("moralCount2", 0));
                Integer MoralCount = MoralCount2;
                e.putInt("moralCount", MoralCount);
                e.commit();

                // Each step copies a checkpoint key into its live key; an unset checkpoint key
                // writes the getter's default instead of leaving the live value alone.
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
                // This put has no commit of its own and is written by the bearTrapCount commit on
                // the same editor.
                e.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                e.putInt("bearTrapCount", bearTrap);
                e.commit();

                // Page74 opens only after the restored values are committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);

            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the task to the background, so this choice page stays in place; true consumes
     * Back, and other keys fall through to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(true);

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
