/*
 * Applies one story page's fixed consequences and then offers a button to Page20. On a fresh open,
 * it writes into the "MyCondition" preferences shared by all pages. It sets WeaponStat to "Iron
 * Sword", takes 5 hit points, adds 5 gold and adds 1 moral. The options menu is the same as on the
 * other pages: Page1, PageX10, or a checkpoint restore that copies the "2"-suffixed saved values
 * over the live ones and opens Page74. The back key moves the task to the background.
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

public class Page15 extends AppCompatActivity {


    /**
     * The stat changes run when this activity is opened; a recreation after a configuration
     * change brings a saved state and does not apply them again.
     */
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page15);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Saving data
        SharedPreferences prefsPage15 =  getSharedPreferences("MyCondition", MODE_PRIVATE);
        // A single editor is used for all four changes. Each value is read from the file just
        // before its put, so the arithmetic starts from the stats stored before this visit.
        SharedPreferences.Editor editPage15 = prefsPage15.edit();

        if (savedInstanceState == null) {
            Integer hitPointCount, goldCount, moralCount;
            String WeaponStat= "Iron Sword";

            //set WeaponStat
            editPage15.putString("WeaponStat", WeaponStat);
            editPage15.commit();

            //set Hitpoint
            hitPointCount = prefsPage15.getInt("hitPointCount", 0);
            hitPointCount = hitPointCount - 5;
            editPage15.putInt("hitPointCount", hitPointCount);
            editPage15.commit();



            //set Gold
            goldCount = prefsPage15.getInt("goldCount", 0);
            goldCount = goldCount + 5;
            editPage15.putInt("goldCount", goldCount);
            editPage15.commit();

            //set moral
            moralCount = prefsPage15.getInt("moralCount", 0);
            moralCount = moralCount + 1;
            editPage15.putInt("moralCount", moralCount);
            editPage15.commit();
        }


       // The button is wired on every creation, including recreations that skip the stat changes
       // above. FLAG_ACTIVITY_CLEAR_TOP brings an existing Page20 forward instead of adding
       // another.
       Button goPage20 = findViewById(R.id.p19);
        goPage20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent nextPage = new Intent(Page15.this, Page20.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    /**
     * menu_page supplies the three item ids tested in onOptionsItemSelected, and returning true
     * shows them.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {

        // The ifs are independent. An item matches at most one of them and then falls through to
        // the superclass call.
        if (item.getItemId() == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        //load from last checkpoint
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefsCheckpoint = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editCheckpoint = prefsCheckpoint.edit();
            // A count below 3, including 0 when the key is absent, shows the toast. A count of 3
            // or more runs the restore.
            int LastCheckpoint = prefsCheckpoint.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3){

                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else
                if(LastCheckpoint>=3){

                // Each live stat takes the value of its "2" twin. Missing twins give 0 or "", so
                // after a restore the stats come only from the checkpoint.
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

                // The next commit on this shared editor also writes this put.
                Integer WeaponSkillCount2 = prefsCheckpoint.getInt("WeaponSkill2", 0);
                editCheckpoint.putInt("WeaponSkill", WeaponSkillCount2);

                Integer bearTrapCount2 = prefsCheckpoint.getInt("bearTrapCount2", 0);
                editCheckpoint.putInt("bearTrapCount", bearTrapCount2);
                editCheckpoint.commit();

                // Page74 is started after all commits, so it reads the restored stats.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }


        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The return value is the superclass's for every item.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity stays alive behind other apps and reappears when the task is resumed.
            moveTaskToBack(true);
            // This will take the user to his home screen.
        }
        // This will consume the back key so that the default back action won't run; other keys go
        // on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
