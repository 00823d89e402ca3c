/*
 * Shows one story page that, when it first opens, adds 6 to the stored "Flamium" value and offers
 * two buttons that open Page30 and Page29. The toolbar menu returns to Page1, opens PageX10, or
 * restores the last checkpoint. The restore copies each backup key ending in 2 in "MyCondition"
 * over its live key and then opens Page74. The page keeps no fields: its state lives only in that
 * preferences file. Back moves the task to the background instead of leaving the page.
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

public class Page28 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page28);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // "MyCondition" is the save file that every page reads and writes.
        SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // One editor serves the whole method. Each commit writes every pending change
        // synchronously before it returns.
        SharedPreferences.Editor editor = pref.edit();


        // A saved bundle means the system is rebuilding this page, so skipping the bonus then
        // keeps a rotation from granting it a second time. Each new launch adds it again.
        if (savedInstanceState == null) {
            // Runs when the page opens, not on a recreation: a stored 4 becomes 10. A missing key
            // reads as 0.
            Integer Flamiumpoints = pref.getInt("Flamium", 0);
            Flamiumpoints = Flamiumpoints + 6;
            Integer checkPointCount1 = 2;
            editor.putInt("Flamium", Flamiumpoints);
            editor.commit();
        }

        //UI BUTTON ADAPTER
        Button goPage30 = findViewById(R.id.p29);
        goPage30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page28.this, Page30.class);
                // CLEAR_TOP finishes any activities above an existing Page30 in the task instead
                // of stacking another copy on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage29 = findViewById(R.id.p30);
        goPage29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page28.this, Page29.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }


    /**
     * Returning true makes the shared menu_page menu show in the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * The three ids are tested one after another, and an item can match at most one of them. The
     * call always ends by handing the item to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc){

            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // A missing counter reads as 0, so a player who never stored one gets the toast. For
            // example, a stored 2 shows the message and a stored 3 restores.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);
            if (checkpoint < 3){
                Toast.makeText(Page28.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            else if (checkpoint >= 3) {


                ///DON'T TOUCH THIS BELOW
                Integer moralCount = pref.getInt("moralCount2", 0);
                editor.putInt("moralCount", moralCount);
                editor.commit();

                Integer hitPointCount = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", hitPointCount);
                editor.commit();

                Integer goldCount = pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", goldCount);
                editor.commit();

                editor.commit();
                String weapon2 = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", weapon2);
                editor.commit();


                String armor2 = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", armor2);
                editor.commit();



                Integer gemCount = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", gemCount);
                editor.commit();

                Integer vialCount = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", vialCount);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
                // No commit follows this put. The commit after the bear trap copy writes it
                // together with that value.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrapCount = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrapCount);
                editor.commit();


                ///DON'T TOUCH THIS ABOVE



                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }}

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the whole task to the background without finishing this page. Other keys go on to
     * the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);}

}
