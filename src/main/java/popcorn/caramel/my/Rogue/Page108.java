/*
 * Shows a story page that raises the stored moralCount by one when the page is first entered, then
 * offers a single button to Page113. The toolbar menu returns to Page1, restores the checkpoint
 * values from the "2" keys in the MyCondition preferences and opens Page74, or opens PageX10. Back
 * moves the task to the background.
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

public class Page108 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page108);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The editor is created whether or not the increment below runs; it is used only inside
        // that branch.
        SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = myCondition.edit();
        // savedInstanceState is non-null whenever the activity is rebuilt from saved state, and
        // that includes a restore after the process was killed. In those cases the count is left
        // alone.
        if (savedInstanceState == null) {
            // Retrieve the values
            Integer MoralCount = myCondition.getInt("moralCount", 0);
            // Adds one each time the page is entered, but not when it is recreated on a rotation;
            // for example, 2 becomes 3. A missing key counts as 0 and becomes 1.
            editor.putInt("moralCount", MoralCount + 1);
            editor.commit();
        }
        // p33 opens Page113 with CLEAR_TOP, so if Page113 is already running in the task, the
        // pages above it are finished rather than a new copy being stacked.
        Button goPage113 = findViewById(R.id.p33);
        goPage113.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent nextPage = new Intent(Page108.this, Page113.class);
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
    public boolean onOptionsItemSelected(MenuItem item){

        // rtmm starts Page1 without CLEAR_TOP.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = myCondition.edit();
            // A missing count reads as 0. Counts below 3 only show the toast, and 3 or more run
            // the restore.
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3){
                // Restoring sets moralCount to moralCount2, which replaces the increment made in
                // onCreate. For example, a live 5 and a saved 3 leave 3.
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
                // WeaponSkill is written by the commit after bearTrapCount, because both are
                // pending on the same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = myCondition.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Page74 starts only after all the restored values have been committed.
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
     * Returning true for Back consumes the key, so the default action that would finish this page
     * does not run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back hides the task instead of returning to the previous page. Other keys go on to
            // the default handling.
            moveTaskToBack(true);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
