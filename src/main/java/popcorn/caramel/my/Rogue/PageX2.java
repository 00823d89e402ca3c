/*
 * Shows a page whose single button opens Page105, plus the shared options menu: back to Page1, on
 * to PageX10, or a checkpoint restore that copies the "2"-suffixed backup stats in "MyCondition"
 * over the live ones and opens Page74 when LastCheckpointCount is at least 3. Back sends the task
 * to the background so the page is not finished.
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

public class PageX2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x2);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Making the toolbar the action bar lets the options menu inflated below appear on it.
        setSupportActionBar(toolbar);

        Button goPage105 = findViewById(R.id.p33);
        goPage105.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX2.this, Page105.class);
                // CLEAR_TOP removes any activities above Page105 if it is already in this task,
                // instead of stacking a new page over them.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id check is a separate if, so after the matching branch runs the method still ends
        // in the superclass call and never returns true itself.
        if(item.getItemId() == R.id.rtmm){
            // Started without CLEAR_TOP, unlike the page button.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if(item.getItemId() == R.id.lflc){

            // This is the same "MyCondition" file that holds the
            // checkpoint values.
            SharedPreferences sharedPreferenceLC= getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editorLC = sharedPreferenceLC.edit();

            // A missing key reads as 0; counts 0 to 2 only show the toast, while 3 and above run
            // the restore.
            int LastCheckpoint = sharedPreferenceLC.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            // Restore the stats saved at the last checkpoint
            else if(LastCheckpoint >= 3) {

                // Every stat is copied from its backup key, which is the live name plus "2"; unset
                // backups read as 0, so for example no vialCount2 sets vialCount to 0.
                Integer MoralCount2 = sharedPreferenceLC.getInt("moralCount2", 0);

                Integer MoralCount = MoralCount2;
                editorLC.putInt("moralCount", MoralCount);
                // commit is synchronous and stores every edit queued on this editor up to here.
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
                // No commit follows this put; it is stored by the commit after the bear trap
                // value.
                editorLC.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrapCount2 = sharedPreferenceLC.getInt("bearTrapCount2", 0);

                Integer bearTrap = bearTrapCount2;
                editorLC.putInt("bearTrapCount", bearTrap);
                editorLC.commit();


                Intent nextPage = new Intent(this, Page74.class);
                // Reached only after the restore has committed all values.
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
     * Other keys go on to the default handling. Back only moves the task to the background.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
        }
        // With Back the || short-circuits past the superclass, so the key is consumed and this
        // page is not finished.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
