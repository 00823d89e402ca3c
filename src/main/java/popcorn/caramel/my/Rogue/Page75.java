/*
 * Offers a single choice whose target depends on the gem count. When the p33 button is pressed, it
 * reads gemCount from the "MyCondition" preferences and opens Page76 if the count is above 0,
 * otherwise Page86. onCreate also passes this activity to Page157.app_launched. The menu's lflc
 * item restores the checkpoint snapshot kept under keys ending in 2 and returns to Page74. Back
 * sends the task to the background.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

public class Page75 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page75);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Because this runs in onCreate, it is called again each time the activity is recreated,
        // such as after a rotation.
        Page157.app_launched(Page75.this);


        Button choice = findViewById(R.id.p33);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences myPreferances = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                // gemCount is read at click time, not in onCreate, so a restore done after the
                // page opened is seen. For example, a count of 1 opens Page76, while 0, a negative
                // count or a missing key opens Page86.
                int Gem = myPreferances.getInt("gemCount",0);
                if(Gem > 0)
                {
                    Intent nextPage = new Intent(Page75.this, Page76.class);
                    // Both branches use CLEAR_TOP, so an existing instance of the target page is
                    // brought forward and the activities above it are finished.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
                else
                {
                    Intent nextPage = new Intent(Page75.this, Page86.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.rtmm)
        {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // This is the same restore as on Page73 and Page74, with the threshold of 3 that Page74
        // meets by storing 5.
        if(item.getItemId() == R.id.lflc)
        {
            SharedPreferences myPreferances = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPreferances.edit();
            int LastCheckpoint = myPreferances.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(Page75.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3)
            {
                Integer MoralCount = myPreferances.getInt("moralCount2", 0);
                myEditor.putInt("moralCount", MoralCount);
                myEditor.commit();

                Integer Hitpoints = myPreferances.getInt("hitPointCount2", 0);
                myEditor.putInt("hitPointCount", Hitpoints);
                myEditor.commit();

                Integer Gold = myPreferances.getInt("goldCount2", 0);
                myEditor.putInt("goldCount", Gold);
                myEditor.commit();

                myEditor.commit();

                String Weapon = myPreferances.getString("WeaponStat2", "");
                myEditor.putString("WeaponStat", Weapon);
                myEditor.commit();

                String Armor = myPreferances.getString("ArmorStat2", "");
                myEditor.putString("ArmorStat", Armor);
                myEditor.commit();

                // gemCount is restored too, so loading the checkpoint can change which page the
                // p33 button opens the next time this page is reached.
                Integer Gem = myPreferances.getInt("gemCount2", 0);
                myEditor.putInt("gemCount", Gem);
                myEditor.commit();

                Integer Vial = myPreferances.getInt("vialCount2", 0);
                myEditor.putInt("vialCount", Vial);
                myEditor.commit();

                Integer assassinSneakSkillPt = myPreferances.getInt("assassinSneakSkill2", 0);
                myEditor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                myEditor.commit();

                Integer FlamiumSkillCount = myPreferances.getInt("FlamiumSkill2", 0);
                myEditor.putInt("FlamiumSkill", FlamiumSkillCount);
                myEditor.commit();

                // This put is written by the commit after bearTrapCount, since none follows it
                // directly.
                Integer WeaponSkillCount = myPreferances.getInt("WeaponSkill2", 0);
                myEditor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = myPreferances.getInt("bearTrapCount2", 0);
                myEditor.putInt("bearTrapCount", bearTrap);
                myEditor.commit();


                // The restore returns to Page74, the checkpoint page, whose onCreate snapshots the
                // restored values again.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background; other keys go on to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Passing true lets this work from any activity in the task, not only its root, so the
            // whole game task goes to the background rather than this page closing.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
