/*
 * Shows a story page whose single choice button sends the player to Page152, Page153 or Page154
 * depending on the moral score saved in the "MyCondition" preferences. Game state lives in that
 * shared preferences file rather than in the activity, so every page reads and writes the same
 * values. The toolbar menu uses the same file: one item copies each backed-up stat over its live
 * value and reopens Page74, while the others open Page1 or PageX10. The Back key moves the app to
 * the background instead of leaving the page.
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

public class Page151 extends AppCompatActivity {

    /**
     * Builds the page from activity_page151 and installs the layout's toolbar as the action bar,
     * which gives onCreateOptionsMenu a bar to fill. It then wires up the choice button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page151);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button choice = findViewById(R.id.p33);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score is read when the button is clicked, not in onCreate, so a value
                // written to "MyCondition" while this page sat in the back stack is still seen.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition",MODE_PRIVATE);
                int MoralCount = sharedPreferences.getInt("moralCount", 0);
                // There are three bands: 4 or less goes to Page152, 10 or more goes to Page154,
                // and 5 through 9 goes to Page153. A missing key reads as 0 and lands in the first
                // band. For example, a score of 7 fails both tests and reaches the last branch.
                if(MoralCount<=4) {
                    Intent nextPage = new Intent(Page151.this, Page152.class);
                    // With CLEAR_TOP, if the target page is already in the task's back stack, the
                    // pages above it are finished rather than a second copy being stacked.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                } else if(MoralCount>=10) {
                    Intent nextPage = new Intent(Page151.this, Page154.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                } else
                {
                    Intent nextPage = new Intent(Page151.this, Page153.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the inflated menu appear; returning false would hide it.
        return true;
    }

    /**
     * Each menu id is tested in its own if rather than an else-if chain, so only the branch
     * matching the item does anything. Every path then hands the item to the superclass and
     * returns its answer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        if (item.getItemId() == R.id.rtmm) {
            // Opens Page1 without CLEAR_TOP, so it is pushed on top of this page.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //here we check if last checkpoint exist. if not then tell player and do nothing. if so then go to lastcheckpoint page.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            // A stored count under 3, including a missing key read as 0, only shows the toast;
            // nothing is written and the page stays put.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Each live key is overwritten by its backup twin, whose name ends in "2". A
                // missing backup resets the live value to 0, or to "" for the weapon and armor
                // strings. For example, moralCount2 = 6 makes moralCount 6.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;

                editor.putInt("moralCount", MoralCount);
                // commit() writes synchronously and saves every edit made on this editor so far,
                // so each later commit also carries any earlier puts.
                editor.commit();

                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;

                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                ;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;

                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;

                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                ;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                ;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;

                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;

                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;

                // This put has no commit of its own; the bearTrapCount commit below writes it too,
                // so that commit must stay after it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                ;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // After a restore the page opened is always Page74, whatever count of 3 or more
                // was stored.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        // Opens PageX10 with a plain start, the same way Page1 is opened.
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: moveTaskToBack(true) sends the whole task to the background
        // instead of finishing this page, so the key never returns to an earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;

        }
        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
