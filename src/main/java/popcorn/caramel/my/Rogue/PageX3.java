/*
 * Shows a page with one button to Page105 and the shared options menu, which returns to Page1,
 * opens PageX10, or, once LastCheckpointCount in "MyCondition" reaches 3, writes each "2"-suffixed
 * backup stat over its live key and opens Page74. Pressing Back moves the task to the background
 * instead of closing the page.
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

public class PageX3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x3);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toolbar becomes the action bar, which is where the menu from onCreateOptionsMenu
        // shows up.
        setSupportActionBar(toolbar);

        Button goPage105 = findViewById(R.id.p33);
        goPage105.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX3.this, Page105.class);
                // With CLEAR_TOP, if Page105 is already in this task, the activities above it are
                // removed rather than a new page being stacked on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id checks are not chained with else; whichever one matches, execution reaches the
        // superclass call at the end, so the result always comes from there.
        if(item.getItemId() == R.id.rtmm){
            // This start adds no CLEAR_TOP flag, unlike the button.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if(item.getItemId() == R.id.lflc){

            // The same "MyCondition" file is used across the pages.
            SharedPreferences sharedPreferenceLC= getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editorLC = sharedPreferenceLC.edit();

            // The default 0 covers a key that was never saved; any value below 3 shows the toast,
            // and 3 or more restores.
            int LastCheckpoint = sharedPreferenceLC.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            // Restore the stats saved at the last checkpoint
            else if(LastCheckpoint >= 3) {

                // Each backup lives under the live key plus "2"; one never saved reads as 0, so a
                // missing gemCount2 resets gemCount to 0.
                Integer MoralCount2 = sharedPreferenceLC.getInt("moralCount2", 0);

                Integer MoralCount = MoralCount2;
                editorLC.putInt("moralCount", MoralCount);
                // commit saves synchronously, including every edit queued on this editor so far.
                editorLC.commit();

                Integer Hitpoints2 = sharedPreferenceLC.getInt("hitPointCount2", 0);

                Integer Hitpoints = Hitpoints2;
                editorLC.putInt("hitPointCount", Hitpoints);
                editorLC.commit();

                Integer Gold2 = sharedPreferenceLC.getInt("goldCount2", 0);

                Integer Gold = Gold2;
                editorLC.putInt("goldCount", Gold);
                editorLC.commit();
                editorLC.commit();


                String WeaponStat2 = sharedPreferenceLC.getString("WeaponStat2","");

                String Weapon = WeaponStat2;
                editorLC.putString("WeaponStat", Weapon);
                editorLC.commit();

                String ArmorStat2 = sharedPreferenceLC.getString("ArmorStat2","");

                String Armor = ArmorStat2;
                editorLC.putString("ArmorStat", Armor);
                editorLC.commit();

                Integer Gem2 = sharedPreferenceLC.getInt("gemCount2", 0);

                Integer Gem = Gem2;
                editorLC.putInt("gemCount", Gem);
                editorLC.commit();

                Integer Vial2 = sharedPreferenceLC.getInt("vialCount2", 0);

                Integer Vial = Vial2;
                editorLC.putInt("vialCount", Vial);
                editorLC.commit();

                Integer assassinSneakSkillPt2 = sharedPreferenceLC.getInt("assassinSneakSkill2", 0);

                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editorLC.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editorLC.commit();

                Integer FlamiumSkillCount2 = sharedPreferenceLC.getInt("FlamiumSkill2", 0);

                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editorLC.putInt("FlamiumSkill", FlamiumSkillCount);
                editorLC.commit();

                Integer WeaponSkillCount2 = sharedPreferenceLC.getInt("WeaponSkill2", 0);

                Integer WeaponSkillCount = WeaponSkillCount2;
                // Without its own commit, this value is stored by the commit that follows the bear
                // trap write.
                editorLC.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrapCount2 = sharedPreferenceLC.getInt("bearTrapCount2", 0);

                Integer bearTrap = bearTrapCount2;
                editorLC.putInt("bearTrapCount", bearTrap);
                editorLC.commit();


                Intent nextPage = new Intent(this, Page74.class);
                // Only the restore path gets here, after all values are committed.
                startActivity(nextPage);
            }

        }

        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Other keys go on to the default handling. Back sends the task to the background rather than
     * finishing this page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
        }
        // For Back the superclass call is skipped by the short-circuit, so the event counts as
        // handled and the page stays alive.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
