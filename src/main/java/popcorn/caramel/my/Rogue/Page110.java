/*
 * Shows a branching story page whose one button picks the next page from the stored assassin sneak
 * skill: 1 or more leads to Page111, anything else to Page112. The skill is read from the
 * "MyCondition" preferences at the moment of the click, so a checkpoint restore made from the menu
 * before clicking changes the branch. Nothing is written when the page is created. The menu offers
 * Page1, PageX10 and a checkpoint restore that copies every "...2" key onto its live key and opens
 * Page74, and the back key only sends the task to the background.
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

public class Page110 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page110);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        //Go to Next Page
        Button choice = this.findViewById(R.id.p33);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                //Check on assassin Sneak Skill
                SharedPreferences prefs10 = getSharedPreferences("MyCondition", MODE_PRIVATE);
                // A missing key reads as 0, so a player who never gained the skill goes to
                // Page112; a skill of 2 goes to Page111 just as 1 does.
                Integer assassinSneakSkillPt = prefs10.getInt("assassinSneakSkill", 0);

                if (assassinSneakSkillPt >= 1) {
                    Intent nextPage = new Intent(Page110.this, Page111.class);
                    // Both branches use CLEAR_TOP, so a target already in the back stack is
                    // brought forward with the activities above it closed.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                } else {
                    Intent nextPage = new Intent(Page110.this, Page112.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);

                }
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

//Click
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // Anything below 3, including an unset key read as 0, means there is no usable
            // checkpoint, and no preference is overwritten.
            final int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3){
                Toast.makeText(this,"There is no last checkpoint", Toast.LENGTH_LONG).show();

            }
            else if (LastCheckpoint >= 3){


                Integer MoralCount  = prefs.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount );
                editor.commit();

                Integer Hitpoints  = prefs.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints );
                editor.commit();

                Integer Gold  = prefs.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold );
                editor.commit();


                //Items

                editor.commit();
                String Weapon = prefs.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String Armor = prefs.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();


                Integer Gem  = prefs.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem );
                editor.commit();

                Integer Vial  = prefs.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial );
                editor.commit();

                // This restore also sets the skill read by the button above, so after loading a
                // checkpoint the branch follows the snapshot value: assassinSneakSkill2 = 0 sends
                // the next click to Page112.
                Integer assassinSneakSkillPt  = prefs.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt );
                editor.commit();

                Integer FlamiumSkillCount  = prefs.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount );
                editor.commit();

                Integer WeaponSkillCount  = prefs.getInt("WeaponSkill2", 0);
                // Left uncommitted here, but the commit after the bear trap put flushes it along
                // with that count, since the editor holds both pending changes.
                editor.putInt("WeaponSkill", WeaponSkillCount );

                Integer bearTrap = prefs.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();




                //go to
                Intent nextPage = new Intent(this, Page74.class);
                // Page74 opens only once every copied value has been committed.
                startActivity(nextPage);

            }

        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // Every selection ends here, whether or not one of the ids above matched.
        return super.onOptionsItemSelected(item);
    }



    //Back Button Disabling
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The task is hidden rather than this page being finished, and back is reported as
            // handled so the default finish never runs.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);


    }

}
