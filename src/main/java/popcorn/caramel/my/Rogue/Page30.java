/*
 * Shows a story page with two buttons that open Page32 and Page31. The toolbar menu returns to
 * Page1, opens PageX10, or restores the last checkpoint. The restore copies each backup key ending
 * in 2 in "MyCondition" onto its live key and then opens Page74. Nothing is stored in fields:
 * every value the page touches lives in that preferences file. Back moves the task to the
 * background without finishing the page.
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

public class Page30 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page30);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        //UI BUTTON ADAPTER
        Button goPage32 = findViewById(R.id.p32);
        // Each button builds a fresh intent on every tap.
        goPage32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page30.this, Page32.class);
                // CLEAR_TOP finishes any activities above an existing Page32 in the task rather
                // than stacking another copy.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage31 = findViewById(R.id.p31);
        goPage31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page31 is reached the same way, with the same flag.
                Intent nextPage = new Intent(Page30.this, Page31.class);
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
     * The three ids are checked in turn, and an item matches at most one of them. The superclass
     * always gets the item last.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc){

            // Reads the same "MyCondition" file that the other pages write their progress to.
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // A missing counter reads as 0, so a player with no stored checkpoint sees the toast.
            // For example, 2 shows it and 3 restores.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);
            if (checkpoint < 3){
                Toast.makeText(Page30.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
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

                // No commit follows this put. The commit after the bear trap copy saves it.
                Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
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
     * Back moves the task to the background and this page stays alive. Other keys go on to the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);}
}
