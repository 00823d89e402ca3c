/*
 * When first created, charges 10 from goldCount, adds 10 to deadTraderGoldRefund and sets
 * WeaponStat to "Iron Sword" in the "MyCondition" preferences, then offers one button to Page45.
 * The options menu returns to Page1, opens PageX10, or restores the "2"-suffixed checkpoint
 * backups over the live stats and opens Page74 when LastCheckpointCount is at least 3. Back moves
 * the task to the background rather than finishing.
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

public class PageX4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x4);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // The purchase runs in onCreate when the page opens, not on a button press, and not again
        // when the activity is recreated.
        SharedPreferences sharedPreferenceMC= getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editorMC = sharedPreferenceMC.edit();

        // Opening the page again as a new activity, with a null bundle, charges again.
        if (savedInstanceState == null) {
            Integer GP = sharedPreferenceMC.getInt("goldCount", 0);
            // The subtraction is unconditional: 25 stored gold becomes 15, and a missing key read
            // as 0 becomes -10.
            editorMC.putInt("goldCount", GP - 10);
            editorMC.commit();

            Integer deadTraderGoldRefundPt = sharedPreferenceMC.getInt("deadTraderGoldRefund", 0);
            // This put has no commit of its own; the commit after the weapon write stores it.
            editorMC.putInt("deadTraderGoldRefund", deadTraderGoldRefundPt + 10);

            String Weapon = "Iron Sword";
            // Replaces whatever weapon was stored before; the earlier value is not kept here.
            editorMC.putString("WeaponStat", Weapon);
            editorMC.commit();
        }

        Button goPage45 = findViewById(R.id.p33);

        goPage45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent nextPage = new Intent(PageX4.this, Page45.class);
                // CLEAR_TOP removes any activities above Page45 if it is already in this task,
                // rather than stacking another copy.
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
        // The id checks are separate ifs, so after the matching branch the method still reaches
        // the superclass call and never returns true itself.
        if(item.getItemId() == R.id.rtmm){
            // Started without CLEAR_TOP, unlike the page button.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if(item.getItemId() == R.id.lflc){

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

                // Each live stat is overwritten by its backup, the same key plus "2"; a backup
                // never saved reads as 0, so with no hitPointCount2, hitPointCount becomes 0.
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
     * Other keys go on to the default handling. Back moves the task to the background instead of
     * closing this page.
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
