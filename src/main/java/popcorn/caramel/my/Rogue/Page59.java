/*
 * Shows a story page with two choices: Page61 can be chosen only with at least 5 gold, and Page62
 * is always available. The gold check reads "goldCount" from the shared "MyCondition" preferences
 * once, in onCreate, and sets the first button's enabled state from it. The toolbar menu and the
 * back key behave as on the other story pages: main menu, checkpoint restore that then opens
 * Page74, PageX10, and moving the task to the background.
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

public class Page59 extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page59);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // go to page 61, only with at least 5 gold
        Button goPage61 = findViewById(R.id.p33);
        SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
        myCondition.edit();
        // Gold is read once while the page is created. A change made elsewhere while this page is
        // stopped does not update the button until the activity is created again.
        int Gold = myCondition.getInt("goldCount", 0);
        // The threshold is inclusive: 4 gold disables the Page61 button, 5 enables it. A missing
        // key reads 0 and disables it.
        if (Gold < 5)
        {
            goPage61.setEnabled(false);
        }
        else if (Gold >= 5)
        {
            goPage61.setEnabled(true);
        }

        // A disabled button does not deliver clicks, so this listener runs only when the gold
        // check passed. The gold itself is not reduced here.
        goPage61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page59.this, Page61.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // go to page 62
        Button goPage62 = findViewById(R.id.p34);
        goPage62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Page62 choice has no gold requirement. CLEAR_TOP closes the pages above an
                // existing Page62 in the task.
                Intent nextPage = new Intent(Page59.this, Page62.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Shared story-page menu. Returning true makes it visible.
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
        if (item.getItemId()==R.id.lflc)
        {
            SharedPreferences myCondition = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor conditionEditor = myCondition.edit();
            int LastCheckpoint = myCondition.getInt("LastCheckpointCount", 0);
            // Fewer than 3 checkpoints, including a missing key, means nothing to restore, so only
            // the toast appears.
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
                // The live gold restored here is not re-checked against the Page61 button on this
                // page. Page74 opens right after.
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

                // Page74 is started above this page, without CLEAR_TOP.
                Intent nextPage = new Intent(Page59.this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The base handler runs for every item, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps this page open. Only the task's visibility changes.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
