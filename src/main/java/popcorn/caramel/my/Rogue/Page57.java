/*
 * Shows a story page that charges the player 5 gold when it first opens, then offers two buttons
 * leading to Page58 and PageX11. Gold is the "goldCount" entry in the shared "MyCondition"
 * preferences. The toolbar menu offers return to the main menu, restore from the last checkpoint
 * and PageX10. The back key sends the task to the background.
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

public class Page57 extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page57);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // get shared preferences
        SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor conditionEditor = myCondition.edit();

        // A non-null bundle means the activity is being re-created, for example after a rotation.
        // Charging only when it is null keeps one visit from costing 5 gold per re-creation.
        if (savedInstanceState == null) {
            // pay 5 gold
            int Gold = myCondition.getInt("goldCount", 0);
            // No lower bound is applied: 12 becomes 7, and a missing key reads 0 and becomes -5.
            Gold = Gold - 5;
            conditionEditor.putInt("goldCount", Gold);
            // The charge is committed at once, so pages opened next read the reduced amount.
            conditionEditor.commit();
        }

        // go to page 58
        Button goPage58 = findViewById(R.id.p33);
        goPage58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page57.this, Page58.class);
                // With CLEAR_TOP, an existing Page58 in this task is brought back by closing
                // everything above it, this page included.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // go to page X11
        Button goPageX11 = findViewById(R.id.p34);
        goPageX11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag here: if PageX11 is already in the task, the pages above it are
                // closed.
                Intent nextPage = new Intent(Page57.this, PageX11.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Inflates the menu shared by the story pages. Returning true makes it show.
        getMenuInflater().inflate(R.menu.menu_page,menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item )
    {
        if (item.getItemId()==R.id.rtmm)
        {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // Restore from checkpoint: copies each "...2" checkpoint key over its live key, but only
        // when LastCheckpointCount is at least 3. Otherwise, including when the key is missing, it
        // only shows a toast.
        if (item.getItemId()==R.id.lflc)
        {
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor conditionEditor = myCondition.edit();
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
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
                // Each commit writes all changes put on this editor so far.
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
                // This put is written by the bear trap commit that follows.
                conditionEditor.putInt("WeaponSkill", WeaponSkillCount);

                // restore bear trap from last checkpoint
                Integer bearTrap2 = myCondition.getInt("bearTrapCount2" , 0);
                Integer bearTrap = bearTrap2;
                conditionEditor.putInt("bearTrapCount" , bearTrap);
                conditionEditor.commit();

                // Page74 opens on top of this page, with no CLEAR_TOP.
                Intent nextPage = new Intent(Page57.this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The base result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is kept rather than finished. Returning true for the back key skips the
            // default handling that would close it.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
