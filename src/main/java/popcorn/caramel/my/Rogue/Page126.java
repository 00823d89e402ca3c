/*
 * An Android screen for a page with two choices. The first choice opens only if the shared
 * "MyCondition" save holds at least one assassin sneak skill point. That choice leads to Page127,
 * and the other to Page130. Its options menu is shared with the other pages. The menu can return
 * to Page1, open PageX10, or restore the last checkpoint and continue at Page74. Back only hides
 * the task.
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

public class Page126 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page126);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button choice = findViewById(R.id.p33);
        SharedPreferences savefile = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // The value is read once in onCreate. A change made while the page stays open does not
        // update the button until it is created again.
        int assassinSneakSkillPt = savefile.getInt("assassinSneakSkill", 0);
        // Any value below 1, including a missing key read as 0, disables p33. For example, 0
        // disables it and 1 or more enables it. Between them the two branches cover every int.
        if(assassinSneakSkillPt < 1){
            choice.setEnabled(false);
        }else if(assassinSneakSkillPt >= 1){
            choice.setEnabled(true);
        }
        // The listener is attached even when the button is disabled; a disabled button does not
        // deliver clicks, so Page127 stays unreachable then.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page126.this, Page127.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The variable is reused for button p34, which has no skill check and always leads to
        // Page130.
        choice = findViewById(R.id.p34);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page126.this, Page130.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the menu_page items visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Separate ifs each handle one item id, and the superclass result is returned afterwards.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences savefile = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor setfile = savefile.edit();

            // An absent count reads as 0. Anything below 3 shows only the toast, while 3 or more
            // restores the stats.
            int LastCheckpoint = savefile.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                CharSequence text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;
                Toast.makeText(this, text, duration).show();
            }
            else if(LastCheckpoint >=3){
                // Every live key is overwritten by its copy with "2" appended, with 0 or an empty
                // string when the copy is missing.
                Integer Moral = savefile.getInt("moralCount2", 0);
                setfile.putInt("moralCount", Moral);
                setfile.commit();
                Integer Hitpoints = savefile.getInt("hitPointCount2", 0);
                setfile.putInt("hitPointCount", Hitpoints);
                setfile.commit();
                Integer Gold = savefile.getInt("goldCount2", 0);
                setfile.putInt("goldCount", Gold);
                setfile.commit();
                setfile.commit();
                String Weapon = savefile.getString("WeaponStat2", "");
                setfile.putString("WeaponStat", Weapon);
                setfile.commit();
                String Armor = savefile.getString("ArmorStat2", "");
                setfile.putString("ArmorStat", Armor);
                setfile.commit();
                Integer Gem = savefile.getInt("gemCount2", 0);
                setfile.putInt("gemCount", Gem);
                setfile.commit();
                Integer Vial = savefile.getInt("vialCount2", 0);
                setfile.putInt("vialCount", Vial);
                setfile.commit();
                // This restored value decides whether p33 is enabled when this page is next
                // created.
                Integer assassinSneakSkillPt = savefile.getInt("assassinSneakSkill2", 0);
                setfile.putInt("assassinSneakSkill", assassinSneakSkillPt);
                setfile.commit();
                Integer FlamiumSkillCount = savefile.getInt("FlamiumSkill2", 0);
                setfile.putInt("FlamiumSkill", FlamiumSkillCount);
                setfile.commit();
                Integer WeaponSkillCount = savefile.getInt("WeaponSkill2", 0);
                // This put has no commit of its own. It is written together with bearTrapCount by
                // the next commit.
                setfile.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = savefile.getInt("bearTrapCount2", 0);
                setfile.putInt("bearTrapCount", bearTrap);
                setfile.commit();
                // A restore always continues at Page74.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back only moves the task to the background; other keys go on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }

        // True for Back consumes the event, so the activity is not finished.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
