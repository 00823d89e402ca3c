/*
 * Shows a page with two ways forward: back to Page1, or a restart that restores the last
 * checkpoint. The restart button and the lflc menu item do the same thing. When the MyCondition
 * preferences hold a LastCheckpointCount of 3 or more, they copy the saved "2" keys over the live
 * keys and open Page74; otherwise they show a toast. The menu also offers Page1 and PageX10, and
 * Back moves the task to the background.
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

public class Page107 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page107);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // p33 opens Page1 with CLEAR_TOP, so if Page1 is already running in the task, the pages
        // above it are finished instead of a second copy being stacked.
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page107.this, Page1.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // p34 holds its own copy of the checkpoint restore, so this copy and the menu's lflc
        // branch must be kept in step if any key changes.
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = myCondition.edit();
                // A missing count reads as 0. Counts 0 to 2 show the toast and change nothing; 3
                // or more restore.
                int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
                if(LastCheckpoint<3){
                    // Page107.this is needed because inside the listener, this is the listener
                    // object and not a Context.
                    Toast.makeText(Page107.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if(LastCheckpoint>=3){
                    // Each live key takes the value of its "2" key: for example, a moralCount2 of
                    // 4 makes moralCount 4. A missing int becomes 0 and a missing string becomes
                    // empty.
                    Integer MoralCount2 = myCondition.getInt("moralCount2", 0);
                    Integer moralCount = MoralCount2;
                    editor.putInt("moralCount", moralCount);
                    editor.commit();

                    Integer Hitpoints2 = myCondition.getInt("hitPointCount2", 0);
                    Integer hitPoints = Hitpoints2;
                    editor.putInt("hitPointCount", hitPoints);
                    editor.commit();

                    Integer Gold2 = myCondition.getInt("goldCount2", 0);
                    Integer goldCount = Gold2;
                    editor.putInt("goldCount", goldCount);
                    editor.commit();


                    editor.commit();

                    String WeaponStatx = myCondition.getString("WeaponStat2","");
                    String WeaponStat = WeaponStatx;
                    editor.putString("WeaponStat", WeaponStat);
                    editor.commit();

                    String ArmorStatx = myCondition.getString("ArmorStat2","");
                    String ArmorStat = ArmorStatx;
                    editor.putString("ArmorStat", ArmorStat);
                    editor.commit();

                    Integer Gem2 = myCondition.getInt("gemCount2", 0);
                    Integer gemCount = Gem2;
                    editor.putInt("gemCount", gemCount);
                    editor.commit();

                    Integer Vial2 = myCondition.getInt("vialCount2", 0);
                    Integer vialCount = Vial2;
                    editor.putInt("vialCount", vialCount);
                    editor.commit();

                    Integer assassinSneakSkillPt2 = myCondition.getInt("assassinSneakSkill2", 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount2 = myCondition.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();

                    Integer WeaponSkillCount2 = myCondition.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    // WeaponSkill has no commit of its own. The commit after bearTrapCount writes
                    // it, since both are pending on the one editor.
                    editor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrap2 = myCondition.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();

                    // Page74 starts only after every restored value has been committed.
                    Intent nextPage = new Intent(Page107.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu resource supplies rtmm, lflc and SS, the items checked in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // rtmm starts Page1 without the CLEAR_TOP flag that the p33 button adds.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = myCondition.edit();
            // The menu path applies the same rule as the p34 button: below 3 it shows a toast, at
            // 3 or above it restores.
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3){
                // The reads come only from "2" keys, which this block never writes, so copying
                // them in a different order would give the same result.
                Integer MoralCount2 = myCondition.getInt("moralCount2", 0);
                Integer moralCount = MoralCount2;
                editor.putInt("moralCount", moralCount);
                editor.commit();

                Integer Hitpoints2 = myCondition.getInt("hitPointCount2", 0);
                Integer hitPoints = Hitpoints2;
                editor.putInt("hitPointCount", hitPoints);
                editor.commit();

                Integer Gold2 = myCondition.getInt("goldCount2", 0);
                Integer goldCount = Gold2;
                editor.putInt("goldCount", goldCount);
                editor.commit();


                editor.commit();

                String WeaponStatx = myCondition.getString("WeaponStat2","");
                String WeaponStat = WeaponStatx;
                editor.putString("WeaponStat", WeaponStat);
                editor.commit();

                String ArmorStatx = myCondition.getString("ArmorStat2","");
                String ArmorStat = ArmorStatx;
                editor.putString("ArmorStat", ArmorStat);
                editor.commit();

                Integer Gem2 = myCondition.getInt("gemCount2", 0);
                Integer gemCount = Gem2;
                editor.putInt("gemCount", gemCount);
                editor.commit();

                Integer Vial2 = myCondition.getInt("vialCount2", 0);
                Integer vialCount = Vial2;
                editor.putInt("vialCount", vialCount);
                editor.commit();

                Integer assassinSneakSkillPt2 = myCondition.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = myCondition.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                // This put is committed together with bearTrapCount by the commit that follows it.
                Integer WeaponSkillCount2 = myCondition.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = myCondition.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens once all the copies have been committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);

        }

        // The superclass result is returned even when a branch above has handled the item.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returning true for Back consumes the key, so the default Back action, which would finish
     * this page, does not run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back moves the task to the background. Other keys go on to the default handling.
            moveTaskToBack(true);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
