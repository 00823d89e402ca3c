/*
 * Shows one story page with a toolbar menu and two buttons: one goes back to the main menu page,
 * the other restores the player's state from the last checkpoint. All game state is kept in the
 * private "MyCondition" shared preferences, where each live stat (such as "goldCount") has a
 * checkpoint copy under the same key ending in 2. Restoring copies each listed checkpoint value
 * over its live key and then opens Page74. The options menu item lflc runs the same restore, so
 * the button handler and onOptionsItemSelected must be changed together when a stat is added. The
 * back key sends the whole task to the background instead of closing the page.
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

public class Page56 extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page56);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // return to the main menu
        Button goPage1 = findViewById(R.id.p33);
        // FLAG_ACTIVITY_CLEAR_TOP means that if Page1 is already in this task, every activity
        // above it, this page included, is closed, so going back to the menu does not pile another
        // Page1 on top of the story pages.
        goPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page56.this, Page1.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // restart from the last checkpoint
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are read inside the click handler, so the check uses the values
                // stored at the moment of the click, not those present when the page was created.
                SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor conditionEditor = myCondition.edit();
                int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
                // A stored count below 3 counts as no checkpoint, and a missing key reads as 0 and
                // lands here too: with 2 the toast is shown, nothing is written and the page stays
                // open. From 3 upward the restore below runs.
                if (LastCheckpoint < 3)
                {
                    Toast.makeText(Page56.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if (LastCheckpoint >= 3)
                {
                    // restore moral count from last checkpoint moral count
                    Integer MoralCount2 = myCondition.getInt("moralCount2", 0);
                    // The checkpoint value is copied unchanged and replaces the live value
                    // outright. A missing checkpoint key writes the getter's default into the live
                    // key.
                    Integer MoralCount = MoralCount2;
                    conditionEditor.putInt("moralCount", MoralCount);
                    // All puts go through one editor, so each commit writes every change put since
                    // the last commit. commit is synchronous and runs on the UI thread.
                    conditionEditor.commit();

                    // restore hit point from last checkpoint hit point
                    Integer Hitpoints2 = myCondition.getInt("hitPointCount2", 0);
                    Integer Hitpoints = Hitpoints2;
                    conditionEditor.putInt("hitPointCount", Hitpoints);
                    conditionEditor.commit();

                    // restore gold from last checkpoint gold
                    Integer Gold2 = myCondition.getInt("goldCount2", 0);
                    Integer Gold = Gold2;
                    conditionEditor.putInt("goldCount", Gold);
                    conditionEditor.commit();
                    conditionEditor.commit();

                    // restore weapon stat from last checkpoint
                    String WeaponStatx = myCondition.getString("WeaponStat2", "");
                    String Weapon = WeaponStatx;
                    conditionEditor.putString("WeaponStat", Weapon);
                    conditionEditor.commit();

                    // restore armor stat from last checkpoint
                    String ArmorStatx = myCondition.getString("ArmorStat2", "");
                    String Armor = ArmorStatx;
                    conditionEditor.putString("ArmorStat", Armor);
                    conditionEditor.commit();

                    // restore gem count from last checkpoint
                    Integer Gem2 = myCondition.getInt("gemCount2" , 0);
                    Integer Gem = Gem2;
                    conditionEditor.putInt("gemCount" , Gem);
                    conditionEditor.commit();

                    // restore vial count from last checkpoint
                    Integer Vial2 = myCondition.getInt("vialCount2" , 0);
                    Integer Vial = Vial2;
                    conditionEditor.putInt("vialCount" , Vial);
                    conditionEditor.commit();

                    // restore sneak skill from last checkpoint
                    Integer assassinSneakSkillPt2 = myCondition.getInt("assassinSneakSkill2" , 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    conditionEditor.putInt("assassinSneakSkill" , assassinSneakSkillPt);
                    conditionEditor.commit();

                    // restore flamium skill from last checkpoint
                    Integer FlamiumSkillCount2 = myCondition.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    conditionEditor.putInt("FlamiumSkill", FlamiumSkillCount);
                    conditionEditor.commit();

                    // restore weapon skill from last checkpoint
                    Integer WeaponSkillCount2 = myCondition.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    conditionEditor.putInt("WeaponSkill", WeaponSkillCount);

                    // restore bear trap from last checkpoint
                    Integer bearTrap2 = myCondition.getInt("bearTrapCount2" , 0);
                    Integer bearTrap = bearTrap2;
                    conditionEditor.putInt("bearTrapCount" , bearTrap);
                    conditionEditor.commit();

                    // Page74 is started without CLEAR_TOP, so this page stays below it in the back
                    // stack.
                    Intent nextPage = new Intent(Page56.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Every story page inflates the same menu_page resource. Returning true makes the menu
        // show.
        getMenuInflater().inflate(R.menu.menu_page,menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item )
    {
        // The three item checks are separate ifs, but the ids differ, so at most one branch runs.
        // Each handled item still falls through to the base call at the end.
        if (item.getItemId()==R.id.rtmm)
        {
            // Unlike the p33 button, this start has no CLEAR_TOP flag, so a fresh Page1 is pushed
            // on top of this page.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId()==R.id.lflc)
        {
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor conditionEditor = myCondition.edit();
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
            // Same rule as the button: counts below 3, or a missing key, only show the toast.
            if (LastCheckpoint < 3)
            {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3)
            {
                // restore moral count from last checkpoint moral count
                Integer MoralCount2 = myCondition.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                conditionEditor.putInt("moralCount", MoralCount);
                conditionEditor.commit();

                // restore hit point from last checkpoint hit point
                Integer Hitpoints2 = myCondition.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                conditionEditor.putInt("hitPointCount", Hitpoints);
                conditionEditor.commit();

                // restore gold from last checkpoint gold
                Integer Gold2 = myCondition.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                conditionEditor.putInt("goldCount", Gold);
                conditionEditor.commit();
                conditionEditor.commit();

                // restore weapon stat from last checkpoint
                String WeaponStatx = myCondition.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                conditionEditor.putString("WeaponStat", Weapon);
                conditionEditor.commit();

                // restore armor stat from last checkpoint
                String ArmorStatx = myCondition.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                conditionEditor.putString("ArmorStat", Armor);
                conditionEditor.commit();

                // restore gem count from last checkpoint
                Integer Gem2 = myCondition.getInt("gemCount2" , 0);
                Integer Gem = Gem2;
                conditionEditor.putInt("gemCount" , Gem);
                conditionEditor.commit();

                // restore vial count from last checkpoint
                Integer Vial2 = myCondition.getInt("vialCount2" , 0);
                Integer Vial = Vial2;
                conditionEditor.putInt("vialCount" , Vial);
                conditionEditor.commit();

                // restore sneak skill from last checkpoint
                Integer assassinSneakSkillPt2 = myCondition.getInt("assassinSneakSkill2" , 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                conditionEditor.putInt("assassinSneakSkill" , assassinSneakSkillPt);
                conditionEditor.commit();

                // restore flamium skill from last checkpoint
                Integer FlamiumSkillCount2 = myCondition.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                conditionEditor.putInt("FlamiumSkill", FlamiumSkillCount);
                conditionEditor.commit();

                // restore weapon skill from last checkpoint
                Integer WeaponSkillCount2 = myCondition.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                conditionEditor.putInt("WeaponSkill", WeaponSkillCount);

                // restore bear trap from last checkpoint
                Integer bearTrap2 = myCondition.getInt("bearTrapCount2" , 0);
                Integer bearTrap = bearTrap2;
                conditionEditor.putInt("bearTrapCount" , bearTrap);
                conditionEditor.commit();

                Intent nextPage = new Intent(Page56.this, Page74.class);
                startActivity(nextPage);
            }
        }
        // The SS item opens PageX10 and changes no stored state.
        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The base handler's result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // moveTaskToBack(true) moves the whole task to the background even when this page is
            // not the task root. The page is not finished, so returning to the app shows it again.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
