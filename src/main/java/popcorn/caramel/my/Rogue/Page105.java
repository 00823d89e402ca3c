/*
 * Shows a story page with two choices, each opening its next page with CLEAR_TOP, and a toolbar
 * menu for returning to Page1, restoring the last checkpoint or opening PageX10. The checkpoint
 * restore copies the saved values under the "2" keys of the MyCondition preferences over the live
 * keys, then opens Page74. It runs only once LastCheckpointCount has reached 3. Back sends the
 * whole task to the background instead of closing the page.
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

public class Page105 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page105);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // p33 opens Page106 and p34 opens Page110. With FLAG_ACTIVITY_CLEAR_TOP, if that page is
        // already running in the task, the pages above it are finished and no second copy is
        // stacked.
        Button goPage106 = findViewById(R.id.p33);
        goPage106.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page105.this, Page106.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button goPage110 = findViewById(R.id.p34);
        goPage110.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page105.this, Page110.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu show. The same menu resource supplies the rtmm, lflc and SS
        // items that are checked below.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The three checks are separate ifs, but an item has one id, so at most one branch runs.
        // rtmm starts Page1 without the CLEAR_TOP flag that the buttons use.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            // Every page reads and writes the same "MyCondition" file, so
            // key names must match across pages.
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = myCondition.edit();
            // A missing count reads as 0. Values 0, 1 and 2 get the toast and change nothing; 3 or
            // more restore the checkpoint.
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3){
                // Each stat is read from its "2" key and written back without the suffix. A
                // missing int becomes 0 and a missing string becomes empty. The reads touch only
                // "2" keys, which this block never writes, so the order of the copies does not
                // affect the result.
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
                // This put has no commit of its own. It is still pending on the same editor, so
                // the commit after bearTrapCount writes it together with that value.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = myCondition.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 starts only after every copied value has been committed, so the file
                // already holds the restored state at that point.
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
     * Returning true for Back marks the key as consumed, so the default Back action, which would
     * finish this page, does not run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
