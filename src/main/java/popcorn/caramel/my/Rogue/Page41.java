/*
 * Offers two ways out of this page. p33 sends the player to Page1, and p34 restores the checkpoint
 * stats and opens Page74. The p34 listener and the lflc menu item run the same restore: if
 * LastCheckpointCount is at least 3, each live stat in the "MyCondition" preferences is
 * overwritten by its copy under the key with 2 appended. Otherwise a toast reports that no
 * checkpoint exists. The menu also opens Page1 or PageX10, and the back key moves the task to the
 * background rather than finishing the page.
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

public class Page41 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page41);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent nextPage = new Intent(Page41.this, Page1.class);
                // CLEAR_TOP: if Page1 is already in the task, the activities above it are closed
                // instead of stacking a new Page1 on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){

                // The preferences are read when the button is tapped, not at creation, so the
                // restore uses whatever checkpoint exists at that moment.
                SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
                // Worked example: a count of 0 (never stored) or 2 shows the toast and stays on
                // this page; a count of 3 or more restores the stats. The else-if covers every
                // other int, so one branch always runs.
                if (LastCheckpoint < 3){
                    CharSequence text1 = "There is no last checkpoint";
                    int duration1 = Toast.LENGTH_LONG;
                    // Page41.this is passed because inside the anonymous listener this refers to
                    // the listener, which is not a Context.
                    Toast toast1 = Toast.makeText(Page41.this, text1,duration1);
                    toast1.show();
                }
                else if(LastCheckpoint >= 3){
                    // Copies each checkpoint value over its live stat. A copy that was never saved
                    // gives 0 or an empty string, and that value still overwrites the live stat.
                    Integer MoralCount = prefs.getInt("moralCount2", 0);
                    MoralCount = MoralCount;
                    editor.putInt("moralCount", MoralCount);
                    editor.commit();
                    Integer Hitpoints = prefs.getInt("hitPointCount2", 0);
                    Hitpoints = Hitpoints;
                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();
                    Integer Gold = prefs.getInt("goldCount2", 0);
                    Gold = Gold;
                    editor.putInt("goldCount", Gold);
                    editor.commit();
                    editor.commit();
                    String Weapon = prefs.getString("WeaponStat2","");
                    Weapon = Weapon;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();
                    String Armor = prefs.getString("ArmorStat2","");
                    Armor = Armor;
                    editor.putString("ArmorStat", Armor);
                    editor.commit();
                    Integer Gem = prefs.getInt("gemCount2", 0);
                    Gem = Gem;
                    editor.putInt("gemCount", Gem);
                    editor.commit();
                    Integer Vial = prefs.getInt("vialCount2", 0);
                    Vial = Vial;
                    editor.putInt("vialCount", Vial);
                    editor.commit();
                    Integer assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2",0);
                    assassinSneakSkillPt = assassinSneakSkillPt;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();
                    Integer FlamiumSkillCount = prefs.getInt("FlamiumSkill2",0);
                    FlamiumSkillCount = FlamiumSkillCount;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();
                    Integer WeaponSkillCount = prefs.getInt("WeaponSkill2",0);
                    WeaponSkillCount = WeaponSkillCount;
                    // No commit follows this put. WeaponSkill stays pending in the same editor and
                    // is written by the commit after bearTrapCount.
                    editor.putInt("WeaponSkill", WeaponSkillCount);
                    Integer bearTrap = prefs.getInt("bearTrapCount2",0);
                    bearTrap = bearTrap;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();
                    // Page74 is started only after every commit, so it reads the restored stats.
                    Intent nextPage74 = new Intent(Page41.this,Page74.class);
                    startActivity(nextPage74);}
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.rtmm){
            // Return to Maine Menu
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);}

        // This menu branch repeats the p34 restore step for step, so a change to the key list or
        // the threshold of 3 must be made in both places to keep them in step.
        if (item.getItemId() == R.id.lflc) {
            // Load from last checkpoint
            SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            // Counts below 3, including the default 0, only show the toast.
            if (LastCheckpoint < 3){
                CharSequence text1 = "There is no last checkpoint";
                int duration1 = Toast.LENGTH_LONG;
                Toast toast1 = Toast.makeText(this, text1,duration1);
                toast1.show();
            }
            else if(LastCheckpoint >= 3){
                // Each live stat is overwritten by its copy under the same key with 2 appended,
                // using 0 or an empty string when no copy exists.
                Integer MoralCount = prefs.getInt("moralCount2", 0);
                MoralCount = MoralCount;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = prefs.getInt("hitPointCount2", 0);
                Hitpoints = Hitpoints;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = prefs.getInt("goldCount2", 0);
                Gold = Gold;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = prefs.getString("WeaponStat2","");
                Weapon = Weapon;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = prefs.getString("ArmorStat2","");
                Armor = Armor;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = prefs.getInt("gemCount2", 0);
                Gem = Gem;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = prefs.getInt("vialCount2", 0);
                Vial = Vial;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2",0);
                assassinSneakSkillPt = assassinSneakSkillPt;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = prefs.getInt("FlamiumSkill2",0);
                FlamiumSkillCount = FlamiumSkillCount;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = prefs.getInt("WeaponSkill2",0);
                WeaponSkillCount = WeaponSkillCount;
                // Saved by the commit after bearTrapCount, since the same editor carries all
                // pending puts.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = prefs.getInt("bearTrapCount2",0);
                bearTrap = bearTrap;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Started after the last commit, so the next page sees the restored values.
                Intent nextPage74 = new Intent(this,Page74.class);
                startActivity(nextPage74);
            }
        }

        if (item.getItemId() == R.id.SS) {
            // Stats Screen
            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);
        }

        // Every item, handled here or not, also goes to the default handling, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    //"BACK" key
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Moves the task to the background instead of finishing this page, so leaving with
            // back does not remove this page from the task. Returning true keeps the default back
            // action from running too.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);}
}
