/*
 * Shows one story page whose only button leads to Page151, and routes the shared options menu to
 * Page1, a checkpoint restore or PageX10. The restore works on the "MyCondition" preferences file,
 * which holds the player's running stats. Each live key, such as "goldCount", has a saved twin
 * ending in "2", and restoring copies every twin over its live key before opening Page74. The back
 * key does not close the page; it sends the whole task to the background.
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

public class Page148 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page148);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // With FLAG_ACTIVITY_CLEAR_TOP, if Page151 is already in the task, the pages above it are
        // closed and it is brought forward instead of being stacked again.
        Button goPage151 = findViewById(R.id.p33);
        goPage151.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent nextPage = new Intent(Page148.this, Page151.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // These are separate ifs. An item has one id, so at most one branch runs, and every item
        // then reaches the superclass call at the end.
        if (item.getItemId() == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        //load from last checkpoint
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefsCheckpoint = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editCheckpoint = prefsCheckpoint.edit();
            // A missing key reads as 0, so a player who has never saved a checkpoint gets the
            // toast. A count of 2 shows the toast, and a count of 3 or more restores.
            int LastCheckpoint = prefsCheckpoint.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3){

                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else
                if(LastCheckpoint>=3){

                // Each step reads a saved "2" value and puts it under its live key on the same
                // editor. Absent ints default to 0 and absent strings to "". A put without its own
                // commit, such as WeaponSkill below, is written by the next commit on this editor.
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

                Integer WeaponSkillCount2 = prefsCheckpoint.getInt("WeaponSkill2", 0);
                editCheckpoint.putInt("WeaponSkill", WeaponSkillCount2);

                Integer bearTrapCount2 = prefsCheckpoint.getInt("bearTrapCount2", 0);
                editCheckpoint.putInt("bearTrapCount", bearTrapCount2);
                editCheckpoint.commit();

                // Page74 starts only after every value has been committed, so it reads the
                // restored stats.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }


        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The result comes from the superclass for every item, including the three handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // moveTaskToBack(true) works from any activity in the task, so this page stays open
            // and shows again when the app is resumed.
            moveTaskToBack(true);
            // This will take the user to his home screen.
        }
        // This will consume the back key so that the default back action won't run; other keys go
        // on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
