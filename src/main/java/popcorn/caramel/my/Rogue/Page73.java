/*
 * Shows one story page with two buttons and the shared toolbar menu. The p33 button returns to
 * Page1. The p34 button and the menu's lflc item both restore the checkpoint snapshot kept in the
 * "MyCondition" preferences and then open Page74. The restore copies each key ending in 2 back
 * onto its live key. It runs only once LastCheckpointCount is 3 or more, which Page74 makes true
 * by storing 5 whenever it opens. Back sends the task to the background instead of closing the
 * page.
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

public class Page73 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page73);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The listener opens Page1 with FLAG_ACTIVITY_CLEAR_TOP. If a Page1 instance is already in
        // the back stack, every activity above it is finished and that instance comes to the
        // front, so story pages do not keep piling up behind it.
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page73.this, Page1.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The same restore steps are repeated in onOptionsItemSelected for lflc. A key added to or
        // removed from the checkpoint has to be changed in both places, and in the copies on the
        // other pages, or the two paths will restore different stats.
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences myPreferances = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor = myPreferances.edit();
                // getInt returns 0 when no checkpoint was ever stored, as on a fresh install. 0 is
                // below 3, so only the toast shows and no stats change. After Page74 has stored 5,
                // the restore branch runs instead.
                int LastCheckpoint = myPreferances.getInt("LastCheckpointCount", 0);
                if(LastCheckpoint < 3) {
                    Toast.makeText(Page73.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if (LastCheckpoint >= 3)
                {
                    // Each pair reads a snapshot key written by Page74 and puts its value on the
                    // matching live key. A missing snapshot key restores 0 for the numbers and an
                    // empty string for WeaponStat and ArmorStat. Each commit() writes every edit
                    // pending on this one editor synchronously.
                    Integer MoralCount = myPreferances.getInt("moralCount2", 0);
                    myEditor.putInt("moralCount", MoralCount);
                    myEditor.commit();

                    Integer Hitpoints = myPreferances.getInt("hitPointCount2", 0);
                    myEditor.putInt("hitPointCount", Hitpoints);
                    myEditor.commit();

                    Integer Gold = myPreferances.getInt("goldCount2", 0);
                    myEditor.putInt("goldCount", Gold);
                    myEditor.commit();

                    myEditor.commit();

                    String Weapon = myPreferances.getString("WeaponStat2", "");
                    myEditor.putString("WeaponStat", Weapon);
                    myEditor.commit();

                    String Armor = myPreferances.getString("ArmorStat2", "");
                    myEditor.putString("ArmorStat", Armor);
                    myEditor.commit();

                    Integer Gem = myPreferances.getInt("gemCount2", 0);
                    myEditor.putInt("gemCount", Gem);
                    myEditor.commit();

                    Integer Vial = myPreferances.getInt("vialCount2", 0);
                    myEditor.putInt("vialCount", Vial);
                    myEditor.commit();

                    Integer assassinSneakSkillPt = myPreferances.getInt("assassinSneakSkill2", 0);
                    myEditor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    myEditor.commit();

                    Integer FlamiumSkillCount = myPreferances.getInt("FlamiumSkill2", 0);
                    myEditor.putInt("FlamiumSkill", FlamiumSkillCount);
                    myEditor.commit();

                    // WeaponSkill has no commit of its own. Its pending edit is written by the
                    // commit after bearTrapCount, so that commit has to stay after this put.
                    Integer WeaponSkillCount = myPreferances.getInt("WeaponSkill2", 0);
                    myEditor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrap = myPreferances.getInt("bearTrapCount2", 0);
                    myEditor.putInt("bearTrapCount", bearTrap);
                    myEditor.commit();

                    // Page74 is reopened after the restore. Its onCreate snapshots the
                    // just-restored live values, so the snapshot keys keep the values they had,
                    // and it also resets PlantedBearTrap to 0.
                    Intent nextPage = new Intent(Page73.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }
    /**
     * Returning true makes the inflated menu_page menu appear in the toolbar set up in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    /**
     * The item ids are tested with separate ifs, but an item has one id, so at most one branch
     * runs. The superclass result is returned in every case, even after a branch has started an
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This path opens Page1 without FLAG_ACTIVITY_CLEAR_TOP. Unlike the p33 button, it does
        // not finish the activities above an existing Page1.
        if(item.getItemId() == R.id.rtmm)
        {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // lflc runs the same restore as the p34 button, with the same threshold of 3 and the same
        // jump to Page74 afterwards.
        if(item.getItemId() == R.id.lflc)
        {
            SharedPreferences myPreferances = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPreferances.edit();
            int LastCheckpoint = myPreferances.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(Page73.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3)
            {
                Integer MoralCount = myPreferances.getInt("moralCount2", 0);
                myEditor.putInt("moralCount", MoralCount);
                myEditor.commit();

                Integer Hitpoints = myPreferances.getInt("hitPointCount2", 0);
                myEditor.putInt("hitPointCount", Hitpoints);
                myEditor.commit();

                Integer Gold = myPreferances.getInt("goldCount2", 0);
                myEditor.putInt("goldCount", Gold);
                myEditor.commit();

                myEditor.commit();

                String Weapon = myPreferances.getString("WeaponStat2", "");
                myEditor.putString("WeaponStat", Weapon);
                myEditor.commit();

                String Armor = myPreferances.getString("ArmorStat2", "");
                myEditor.putString("ArmorStat", Armor);
                myEditor.commit();

                Integer Gem = myPreferances.getInt("gemCount2", 0);
                myEditor.putInt("gemCount", Gem);
                myEditor.commit();

                Integer Vial = myPreferances.getInt("vialCount2", 0);
                myEditor.putInt("vialCount", Vial);
                myEditor.commit();

                Integer assassinSneakSkillPt = myPreferances.getInt("assassinSneakSkill2", 0);
                myEditor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                myEditor.commit();

                Integer FlamiumSkillCount = myPreferances.getInt("FlamiumSkill2", 0);
                myEditor.putInt("FlamiumSkill", FlamiumSkillCount);
                myEditor.commit();

                Integer WeaponSkillCount = myPreferances.getInt("WeaponSkill2", 0);
                myEditor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = myPreferances.getInt("bearTrapCount2", 0);
                myEditor.putInt("bearTrapCount", bearTrap);
                myEditor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // moveTaskToBack(true) sends the whole task behind other apps instead of finishing this
        // page. Back therefore never returns to an earlier story page.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            moveTaskToBack(true);
            return true;
        }
        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
