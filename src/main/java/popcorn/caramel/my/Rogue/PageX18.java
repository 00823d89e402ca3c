/*
 * Shows a choice page whose shaman, chief and trader buttons are enabled only when the matching
 * life count in the "MyCondition" preferences is exactly 1, while a fourth button opens Page72.
 * The shaman and chief buttons branch again on a hut count read at click time. The options menu
 * returns to Page1, opens PageX10, or copies the checkpoint backup stats over the live ones and
 * opens Page74 when LastCheckpointCount is at least 3. Back sends the task to the background
 * instead of finishing the page.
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

public class PageX18 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x18);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Installing the toolbar as the action bar is what lets the menu inflated in
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(toolbar);

        Button goShaman = findViewById(R.id.p33);

        // The life count is read once here, so the button's enabled state
        // stays as it was when the page was created.
        SharedPreferences sharedPreferenceASVictoryPt = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer ShamanLife = sharedPreferenceASVictoryPt.getInt("shamanLifeCount", 0);

        // Only a count of exactly 1 enables the button; a missing key reads as 0 and, like 2 or
        // any other value, leaves it disabled.
        if(ShamanLife == 1){
            goShaman.setEnabled(true);
        }
        else{
            goShaman.setEnabled(false);
        }

        goShaman.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike the life count, the hut count is read at each press, so a value saved
                // after the page opened is still used.
                SharedPreferences sharedPreferenceST = getSharedPreferences("MyCondition", MODE_PRIVATE);
                Integer Shaman = sharedPreferenceST.getInt("shamanHutCount", 0);

                // A hut count of 3 or more leads to Page67; 0 to 2, including a missing key, leads
                // to Page70.
                if(Shaman >= 3) {
                    Intent nextPage = new Intent(PageX18.this, Page67.class);
                    // CLEAR_TOP makes Android remove the activities above the target if it is
                    // already in this task, rather than stacking a new one over them.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
                else{
                    Intent nextPage = new Intent(PageX18.this, Page70.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            }

        });

        Button goChief = findViewById(R.id.p34);

        SharedPreferences sharedPreferenceASVictoryPtx = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer ChiefLife = sharedPreferenceASVictoryPtx.getInt("chiefLifeCount", 0);

        // Same gate as the shaman button: enabled only when chiefLifeCount is exactly 1.
        if(ChiefLife == 1){
            goChief.setEnabled(true);
        }
        else{
            goChief.setEnabled(false);
        }

        goChief.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences sharedPreferenceST = getSharedPreferences("MyCondition", MODE_PRIVATE);
                Integer Chief = sharedPreferenceST.getInt("chiefHutCount", 0);

                // For example, a chiefHutCount of 3 opens Page54 and a count of 2 opens Page65.
                if(Chief >= 3) {
                    Intent nextPage = new Intent(PageX18.this, Page54.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
                else{
                    Intent nextPage = new Intent(PageX18.this, Page65.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            }

        });

        Button goPage45 = findViewById(R.id.p35);

        SharedPreferences sharedPreferenceASVictoryPtxx = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer TraderLife = sharedPreferenceASVictoryPtxx.getInt("traderLifeCount", 0);

        // The trader life count only gates the button; once it is enabled, a press opens Page45
        // with no further check.
        if(TraderLife == 1){
            goPage45.setEnabled(true);
        }
        else{
            goPage45.setEnabled(false);
        }

        goPage45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX18.this, Page45.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });

        // This code never calls setEnabled on the fourth button, so it keeps whatever state the
        // layout gives it.
        Button goPage72 = findViewById(R.id.p36);

        goPage72.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX18.this, Page72.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three id checks are separate ifs; after the matching branch runs, control still
        // reaches the superclass call at the end, so this method never returns true itself.
        if(item.getItemId() == R.id.rtmm){
            // No CLEAR_TOP flag is added here, unlike the page buttons.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if(item.getItemId() == R.id.lflc){

            SharedPreferences sharedPreferenceLC= getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editorLC = sharedPreferenceLC.edit();

            // A checkpoint counts as present only from 3 upward: 0 (also a missing key) to 2 shows
            // the toast and changes nothing, while 3 or more restores.
            int LastCheckpoint = sharedPreferenceLC.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            // Restore the stats saved at the last checkpoint
            else if(LastCheckpoint >= 3) {

                // Each live stat is overwritten by its backup under the same key plus "2"; a
                // backup never written reads as 0, so with no goldCount2 saved, goldCount becomes
                // 0.
                Integer MoralCount2 = sharedPreferenceLC.getInt("moralCount2", 0);

                Integer MoralCount = MoralCount2;
                editorLC.putInt("moralCount", MoralCount);
                // commit writes synchronously and stores every edit queued on this editor up to
                // that point.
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
                // This put has no commit of its own; the commit after the bear trap value stores
                // it together with that one.
                editorLC.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrapCount2 = sharedPreferenceLC.getInt("bearTrapCount2", 0);

                Integer bearTrap = bearTrapCount2;
                editorLC.putInt("bearTrapCount", bearTrap);
                editorLC.commit();


                Intent nextPage = new Intent(this, Page74.class);
                // Page74 opens only on the restore path, after every value above has been
                // committed.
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
     * Other keys go on to the default handling. Back moves the whole task to the background instead
     * of closing this page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
        }
        // For Back the || short-circuits, so the superclass handler never runs and the event is
        // reported as consumed; the activity is not finished.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
