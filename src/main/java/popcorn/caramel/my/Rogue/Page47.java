/*
 * Takes 5 gold when the page is freshly opened and offers a single button back to Page45. On that
 * first creation, onCreate subtracts 5 from goldCount, adds 5 to deadTraderGoldRefund and
 * increments CityInfoCount in "MyCondition", all in one commit. The options menu returns to Page1,
 * opens PageX10, or restores every live stat from its "2"-suffixed backup and opens Page74. The
 * back key sends the task to the background.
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

public class Page47 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page47);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // These steps run when the page opens, and not again when the system rebuilds it, for
        // example after a rotation.
        SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // The editor is created before the check but used only inside it, so a rebuilt page writes
        // nothing.
        SharedPreferences.Editor editor = pref.edit();

        if (savedInstanceState == null) {
            // Gold drops by 5 with no lower bound; for example, 7 becomes 2. Each visit adds the
            // same 5 to the refund counter that it removes from gold.
            Integer GP = pref.getInt("goldCount", 0);
            editor.putInt("goldCount",  GP - 5);

            Integer deadTraderGoldRefundPt = pref.getInt("deadTraderGoldRefund", 0);
            editor.putInt("deadTraderGoldRefund",  deadTraderGoldRefundPt + 5);

            // CityInfoCount goes up by one per fresh entry and starts from 0 when unset.
            Integer CityInfo = pref.getInt("CityInfoCount", 0);
            editor.putInt("CityInfoCount", CityInfo + 1);

            // A single commit writes all three changes together.
            editor.commit();
        }

        Button goPage45 = findViewById(R.id.p33);

        goPage45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP brings back an existing Page45 by finishing the activities above it,
                // including this one.
                Intent nextPage = new Intent(Page47.this, Page45.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            int LastCheckpoint = pref.getInt("LastCheckpointCount", 0);
            // A restore runs only with LastCheckpointCount of 3 or more. Otherwise a toast is the
            // only effect.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //for moral count
                Integer MoralCount = pref.getInt("moralCount2", 0);
                // Each live key takes its backup value, or 0 or an empty string if the backup was
                // never stored.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //for gold count
                Integer Gold= pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String Weapon = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();


                String Armor = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
                // This put has no commit of its own; the bear-trap commit after it saves it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens on top of this page, which stays in the task.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back moves the task behind other apps and is consumed. Every other key falls through
            // to the default handling.
            moveTaskToBack(true);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
