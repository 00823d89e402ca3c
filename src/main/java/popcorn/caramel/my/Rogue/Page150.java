/*
 * Runs a hazard page. On a fresh open, it removes 5 hit points from the "MyCondition" preferences
 * that all pages share. If that leaves 0 or fewer, it starts PageX9 at once. Otherwise, a button
 * leads on to Page151. The options menu matches the other pages: Page1, PageX10, or a checkpoint
 * restore that copies the "2"-suffixed saved stats over the live ones and opens Page74. The back
 * key sends the task to the background and does not finish the page.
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

public class Page150 extends AppCompatActivity {



    /**
     * This runs when the page opens, not on a recreation after a configuration change, so each
     * visit costs 5 hit points.
     */
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page150);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences prefsPage150 =  getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editPage150 = prefsPage150.edit();

        if (savedInstanceState == null) {
            Integer hitPointCount;

            // A missing key reads as 0, so a player with no stored hit points drops to -5 and goes
            // straight to PageX9.
            hitPointCount = prefsPage150.getInt("hitPointCount", 0);
            hitPointCount = hitPointCount - 5;
            editPage150.putInt("hitPointCount", hitPointCount);
            // The reduced value is committed before the check, so PageX9 and any later page read
            // the new hit points.
            editPage150.commit();

            // The test includes zero. For example, 10 becomes 5 and the player stays on this page,
            // while 5 becomes 0 and the player goes to PageX9.
            if(hitPointCount<= 0){

                Intent nextPage = new Intent(Page150.this, PageX9.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the pages above PageX9 if it is already in the
                // task.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        }


        // This runs even after PageX9 has been started, because onCreate continues past the check
        // and wires the button either way.
        Button goPage151 = findViewById(R.id.p33);
        goPage151.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent nextPage = new Intent(Page150.this, Page151.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each id check stands alone. At most one matches, and every item then reaches the
        // superclass call.
        if (item.getItemId() == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        //load from last checkpoint
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefsCheckpoint = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editCheckpoint = prefsCheckpoint.edit();
            // A missing count reads as 0. Counts of 0 to 2 show the toast, and 3 or more restores.
            int LastCheckpoint = prefsCheckpoint.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3){

                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else
            if(LastCheckpoint>=3){

                // Each live stat is overwritten by its "2" twin on one shared editor. Absent twins
                // give 0 or "".
                Integer MoralCount2 = prefsCheckpoint.getInt("moralCount2", 0);
                editCheckpoint.putInt("moralCount", MoralCount2);
                editCheckpoint.commit();

                Integer Hitpoints2 = prefsCheckpoint.getInt("hitPointCount2", 0);
                editCheckpoint.putInt("hitPointCount", Hitpoints2);
                editCheckpoint.commit();

                Integer Gold2 = prefsCheckpoint.getInt("goldCount2", 0);
                editCheckpoint.putInt("goldCount", Gold2);
                editCheckpoint.commit();
                editCheckpoint.commit();

                String WeaponStat2 = prefsCheckpoint.getString("WeaponStat2", "");
                editCheckpoint.putString("WeaponStat", WeaponStat2);
                editCheckpoint.commit();

                String ArmorStat2 = prefsCheckpoint.getString("ArmorStat2", "");
                editCheckpoint.putString("ArmorStat", ArmorStat2);
                editCheckpoint.commit();

                Integer Gem2 = prefsCheckpoint.getInt("gemCount2", 0);;
                editCheckpoint.putInt("gemCount", Gem2);
                editCheckpoint.commit();

                Integer Vial2 = prefsCheckpoint.getInt("vialCount2", 0);;
                editCheckpoint.putInt("vialCount", Vial2);
                editCheckpoint.commit();

                Integer assassinSneakSkillPt2 = prefsCheckpoint.getInt("assassinSneakSkill2", 0);;
                editCheckpoint.putInt("assassinSneakSkill", assassinSneakSkillPt2);
                editCheckpoint.commit();

                Integer FlamiumSkillCount2 = prefsCheckpoint.getInt("FlamiumSkill2", 0);
                editCheckpoint.putInt("FlamiumSkill", FlamiumSkillCount2);
                editCheckpoint.commit();

                // No commit follows this put directly. The bearTrapCount commit below writes it
                // along with the other pending changes.
                Integer WeaponSkillCount2 = prefsCheckpoint.getInt("WeaponSkill2", 0);
                editCheckpoint.putInt("WeaponSkill", WeaponSkillCount2);

                Integer bearTrapCount2 = prefsCheckpoint.getInt("bearTrapCount2", 0);
                editCheckpoint.putInt("bearTrapCount", bearTrapCount2);
                editCheckpoint.commit();

                // Starting Page74 after the final commit lets it see the restored hit points and
                // other stats.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }


        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The superclass supplies the return value whatever item was chosen.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is kept, not finished, so it is shown again when the user returns to the
            // app.
            moveTaskToBack(true);
            // This will take the user to his home screen.
        }
        // This will consume the back key so that the default back action won't run; other keys go
        // on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
