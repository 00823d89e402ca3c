/*
 * Runs one game page whose two buttons either go back to Page1 or roll the player back to the last
 * checkpoint. Its toolbar menu offers the same restore, plus Page1 and PageX10. All game state
 * lives in the "MyCondition" SharedPreferences file. A checkpoint there is a set of keys ending in
 * 2, and a restore copies each one onto the live key of the same name without the suffix, then
 * opens Page74. A restore happens only once LastCheckpointCount has reached 3; below that only a
 * toast appears.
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
 * Holds no fields of its own. Every read and write of game state goes straight to the shared
 * preferences file, so each page that opens "MyCondition" sees the same values.
 */
public class Page94 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and button lookups below, because findViewById
        // searches the view tree this call inflates.
        setContentView(R.layout.activity_page94);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the
        // menu_page items on it.
        setSupportActionBar(toolbar);

        // This button opens Page1. With CLEAR_TOP, an existing Page1 in
        // the task comes forward and every activity above it is finished, instead of a new copy
        // being stacked.
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page94.this, Page1.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // The p34 button runs the same checkpoint restore as the lflc item in
        // onOptionsItemSelected, so a change to the list of restored keys has to be made in both
        // places and in the other pages' menus.
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every page opens this same file name, so this is shared game state rather than
                // data kept per screen.
                SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // An unset count reads as 0, so a player who never reached a checkpoint lands in
                // the toast branch. Example: 2 shows the toast, while 3 or more restores.
                int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
                //restartFromPage74

                if (LastCheckpoint < 3) {
                    Toast.makeText(Page94.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                } else if (LastCheckpoint >= 3) {

                    // Each block copies one snapshot key onto its live key and commits it. A
                    // snapshot key that was never written comes back as the getter's default (0
                    // here, or the empty default for the two stat strings), and that default
                    // overwrites the live value.
                    Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount);
                    // commit writes synchronously, so each value is stored before the code moves
                    // on and well before Page74 is opened.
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
                    String Weapon;
                    String WeaponStatx = prefs.getString("WeaponStat2", "");
                    Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();

                    String Armor;
                    String ArmorStatx = prefs.getString("ArmorStat2", "");
                    Armor = ArmorStatx;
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
                    // WeaponSkill is only staged here. It reaches storage with the bearTrapCount
                    // commit below, because the editor holds every pending change until its next
                    // commit. That commit must therefore stay after this put.
                    editor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();

                    // Page74 is started only after every commit, so the restored values are
                    // already stored when it opens. No intent flags are added, unlike the Page1
                    // button.
                    Intent nextPage = new Intent(Page94.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
           // Inflate the menu; this adds items to the action bar if it is present.
          getMenuInflater().inflate(R.menu.menu_page, menu);
          // Returning true makes the inflated menu visible; returning false would keep it hidden.
          return true;
        }
        @Override
        public  boolean  onOptionsItemSelected(MenuItem  item) {

            // The three ids are tested one after another rather than as else-if. An item matches
            // at most one of them, and every path, handled or not, ends at the superclass call,
            // whose result is returned.
            if (item.getItemId() == R.id.rtmm) {
                // Unlike the p33 button, this launch adds no FLAG_ACTIVITY_CLEAR_TOP.
                Intent nextPage = new Intent(this, Page1.class);
                startActivity(nextPage);
            }
            if (item.getItemId() == R.id.lflc) {
                SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Uses the same threshold as the p34 button: below 3 only the toast appears and
                // nothing is written.
                int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
                //restartFromPage74

                if (LastCheckpoint < 3) {
                    Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                } else if (LastCheckpoint >= 3) {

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
                    String Weapon;
                    String WeaponStatx = prefs.getString("WeaponStat2", "");
                    Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();

                    String Armor;
                    String ArmorStatx = prefs.getString("ArmorStat2", "");
                    Armor = ArmorStatx;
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
                    // As in the button handler, this put is written by the bearTrapCount commit
                    // that follows it.
                    editor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();

                    Intent nextPage = new Intent(this, Page74.class);
                    startActivity(nextPage);
                }
            }

            if (item.getItemId() == R.id.SS) {
                // The SS item opens PageX10 with no intent flags.
                Intent nextPage = new Intent(this, PageX10.class);
                startActivity(nextPage);
            }
            return  super.onOptionsItemSelected(item);
        }
    /**
     * Other keys go on to the default handling. Back sends the whole task to the background instead
     * of finishing this screen, so there is no stepping back to an earlier page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // The || short-circuits, so for Back the superclass is never called and true marks the
        // event as consumed. For any other key, the superclass result is returned.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    }
