/*
 * Shows a story page whose two buttons branch to Page59 or Page60. It reads and changes no game
 * state except through the toolbar menu. The menu returns to Page1, restores the last checkpoint
 * and then opens Page74, or opens PageX10. The back key moves the app's task to the background.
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

public class Page58 extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page58);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // go to page 59
        Button goPage59 = findViewById(R.id.p33);
        // Button ids p33 and p34 are reused across page layouts, so each page's own layout decides
        // which story choice they show.
        goPage59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page58.this, Page59.class);
                // CLEAR_TOP closes the activities above an existing Page59 in this task, this page
                // included, instead of stacking a second Page59.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // go to page 60
        Button goPage60 = findViewById(R.id.p34);
        goPage60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same behaviour for Page60.
                Intent nextPage = new Intent(Page58.this, Page60.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Uses the menu resource shared by the story pages. Returning true displays it.
        getMenuInflater().inflate(R.menu.menu_page,menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item )
    {
        // Starts Page1 without CLEAR_TOP, so this page remains underneath it.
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
            // No checkpoint is assumed below a count of 3, and an absent key counts as 0: a stored
            // 1 gives only the toast. At 3 or above, the checkpoint copies are written back.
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
                // commit blocks until the write finishes. Since the editor is shared, it also
                // flushes any earlier uncommitted puts.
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
                // The next commit, in the bear trap step, writes this value.
                conditionEditor.putInt("WeaponSkill", WeaponSkillCount);

                // restore bear trap from last checkpoint
                Integer bearTrap2 = myCondition.getInt("bearTrapCount2" , 0);
                Integer bearTrap = bearTrap2;
                conditionEditor.putInt("bearTrapCount" , bearTrap);
                conditionEditor.commit();

                // Page74 is pushed on top of this page.
                Intent nextPage = new Intent(Page58.this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // Hands every item to the base handler afterwards and returns its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Moves the whole task back while leaving this page alive, so reopening the app shows
            // it again.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
