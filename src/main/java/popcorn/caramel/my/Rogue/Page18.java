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
 * One story page with two exits: back to Page1, or restoring the last checkpoint and jumping to
 * Page74. All game state lives in the "MyCondition" preferences file, which every page shares.
 */
public class Page18 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page18);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page18.this, Page1.class);
                // CLEAR_TOP finishes any pages stacked above an existing Page1 in this task and
                // brings that Page1 forward.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkpoint snapshot sits in the same file under the live key names with "2"
                // appended. Restoring copies each snapshot value back over its live key.
                SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); //0 is the default value if don't find the prefs
                // The two tests are complementary, so exactly one branch runs. A count of 0 to 2,
                // including a missing key read as 0, shows the toast and stays on this page.
                if (LastCheckpoint < 3) {
                    Toast.makeText(Page18.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                if (LastCheckpoint >= 3 ) {
                    // Each value is read and written on its own. For example, goldCount2 = 7 makes
                    // goldCount 7. A snapshot key that was never written comes back as 0.
                    Integer MoralCount2 = prefs.getInt("moralCount2", 0); //0 is the default value if don't find the prefs
                    int MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount); //save to prefs
                    editor.commit();
                    Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0); //0 is the default value if don't find the prefs
                    int Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount", Hitpoints); //save to prefs
                    editor.commit();
                    Integer Gold2 = prefs.getInt("goldCount2", 0); //0 is the default value if don't find the prefs
                    int Gold = Gold2;
                    editor.putInt("goldCount", Gold); //save to prefs
                    editor.commit();
                    editor.commit();
                    // This branch only runs with a count of at least 3, so an empty weapon or
                    // armor string here means that snapshot key was never saved.
                    String WeaponStatx = prefs.getString("WeaponStat2", ""); //"" is the default value if don't find the prefs
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon); //save to prefs
                    editor.commit();
                    String ArmorStatx = prefs.getString("ArmorStat2", ""); //"" is the default value if don't find the prefs
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat", Armor); //save to prefs
                    editor.commit();
                    Integer Gem2 = prefs.getInt("gemCount2", 0); //0 is the default value if don't find the prefs
                    int Gem = Gem2;
                    editor.putInt("gemCount", Gem); //save to prefs
                    editor.commit();
                    Integer Vial2 = prefs.getInt("vialCount2", 0); //0 is the default value if don't find the prefs
                    int Vial = Vial2;
                    editor.putInt("vialCount", Vial); //save to prefs
                    editor.commit();
                    Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0); //0 is the default value if don't find the prefs
                    int assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt); //save to prefs
                    editor.commit();
                    Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0); //0 is the default value if don't find the prefs
                    int FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount); //save to prefs
                    editor.commit();
                    Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0); //0 is the default value if don't find the prefs
                    // This put has no commit of its own. The commit after bearTrapCount writes
                    // both values, because one editor collects every pending change.
                    int WeaponSkillCount = WeaponSkillCount2;
                    editor.putInt("WeaponSkill", WeaponSkillCount); //save to prefs
                    Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0); //0 is the default value if don't find the prefs
                    int bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap); //save to prefs
                    // Only these eleven values are restored. Other keys in the file, such as
                    // bearCorpse or the life and hut counts, keep whatever they hold now.
                    editor.commit();

                    // No flags here, so Page74 opens on top of this page.
                    Intent nextPage = new Intent(Page18.this, Page74.class);

                    startActivity(nextPage);
                }
            }
        });
    }
    //General code for menu bar

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm) {
            //go to page
            Intent nextPage = new Intent(this, Page1.class);
            // Unlike the p33 button, this starts Page1 without CLEAR_TOP, so pages above an
            // existing Page1 are not cleared.
            startActivity(nextPage);
        }
        // This is the same checkpoint restore as the p34 button. If the list of restored keys
        // changes, change both copies together.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); //0 is the default value if don't find the prefs
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            if (LastCheckpoint >= 3 ) {
                Integer MoralCount2 = prefs.getInt("moralCount2", 0); //0 is the default value if don't find the prefs
                int MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount); //save to prefs
                editor.commit();
                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0); //0 is the default value if don't find the prefs
                int Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints); //save to prefs
                editor.commit();
                Integer Gold2 = prefs.getInt("goldCount2", 0); //0 is the default value if don't find the prefs
                int Gold = Gold2;
                editor.putInt("goldCount", Gold); //save to prefs
                editor.commit();
                editor.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", ""); //"" is the default value if don't find the prefs
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon); //save to prefs
                editor.commit();
                String ArmorStatx = prefs.getString("ArmorStat2", ""); //"" is the default value if don't find the prefs
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor); //save to prefs
                editor.commit();
                Integer Gem2 = prefs.getInt("gemCount2", 0); //0 is the default value if don't find the prefs
                int Gem = Gem2;
                editor.putInt("gemCount", Gem); //save to prefs
                editor.commit();
                Integer Vial2 = prefs.getInt("vialCount2", 0); //0 is the default value if don't find the prefs
                int Vial = Vial2;
                editor.putInt("vialCount", Vial); //save to prefs
                editor.commit();
                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0); //0 is the default value if don't find the prefs
                int assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt); //save to prefs
                editor.commit();
                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0); //0 is the default value if don't find the prefs
                int FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount); //save to prefs
                editor.commit();
                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0); //0 is the default value if don't find the prefs
                int WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount); //save to prefs
                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0); //0 is the default value if don't find the prefs
                int bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap); //save to prefs
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);

                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            //go to page
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        // This runs for every item, including the ones handled above, and its result becomes the
        // return value.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the app to the background instead of leaving the page
            moveTaskToBack(true);

        }
        // Other keys go on to the default handling. Back never closes this page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
