/*
 * An Android screen reached by spending a gem. The first time it opens, it takes one gem from the
 * shared "MyCondition" save and sets the armor to "Plate Mail". Its single button returns to
 * Page120. Its options menu is shared with the other pages. The menu can return to Page1, open
 * PageX10, or restore the last checkpoint, which copies every backup value over its live value and
 * opens Page74. Back only hides the task.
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

public class Page124 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page124);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This runs when the page opens, not on a recreation after a configuration change, so each
        // purchase takes one gem. For example, gemCount 2 becomes 1. There is no lower bound, so 0
        // becomes -1.
        SharedPreferences savefile = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor setfile = savefile.edit();
        if (savedInstanceState == null) {
            Integer Gem = savefile.getInt("gemCount", 0);
            setfile.putInt("gemCount", Gem - 1);
            setfile.commit();
            // The armor change sits in the same guard as the gem charge. Recreating the page from
            // saved state therefore changes neither value.
            String Armor = "Plate Mail";
            setfile.putString("ArmorStat", Armor);
            setfile.commit();
        }

        // This is the page's only exit. With CLEAR_TOP, if Page120 is still in the back stack,
        // this page and anything else above Page120 are closed.
        Button goPage120 = findViewById(R.id.p33);
        goPage120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page124.this, Page120.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the menu_page items be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Separate ifs test the item id. Whichever branch runs, the method ends by returning the
        // superclass result.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences savefile = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor setfile = savefile.edit();

            // If the count is missing it reads as 0, which is below 3, so only the toast appears.
            // A count of 3 or higher restores the stats.
            int LastCheckpoint = savefile.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                CharSequence text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;
                Toast.makeText(this, text, duration).show();
            }
            else if(LastCheckpoint >=3){
                // Every live stat is replaced by its copy with "2" appended. A missing copy reads
                // as 0 or an empty string.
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
                // Restoring gemCount from its copy replaces the count lowered in onCreate. A gem
                // spent after the checkpoint is given back this way.
                Integer Gem = savefile.getInt("gemCount2", 0);
                setfile.putInt("gemCount", Gem);
                setfile.commit();
                Integer Vial = savefile.getInt("vialCount2", 0);
                setfile.putInt("vialCount", Vial);
                setfile.commit();
                Integer assassinSneakSkillPt = savefile.getInt("assassinSneakSkill2", 0);
                setfile.putInt("assassinSneakSkill", assassinSneakSkillPt);
                setfile.commit();
                Integer FlamiumSkillCount = savefile.getInt("FlamiumSkill2", 0);
                setfile.putInt("FlamiumSkill", FlamiumSkillCount);
                setfile.commit();
                Integer WeaponSkillCount = savefile.getInt("WeaponSkill2", 0);
                // This put has no commit of its own. It is written together with bearTrapCount by
                // the commit below.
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
     * Other keys go on to the default handling. Back hides the task rather than returning to the
     * previous page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }

        // True for Back means the event is consumed, so the activity is not finished. Any other
        // key gets the superclass result.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
