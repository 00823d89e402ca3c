/*
 * A story page with no stat changes of its own; its one button moves on to Page44 and clears any
 * activities above an existing Page44 in the task. The toolbar menu works the same way as on the
 * neighbouring pages. It returns to Page1, restores each stat from its checkpoint copy in the
 * "MyCondition" preferences and goes to Page74, or opens PageX10. Back moves the whole task to the
 * background instead of finishing the page.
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

public class Page43 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page43);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage44 = findViewById(R.id.p33);
        goPage44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page43.this, Page44.class);
                // CLEAR_TOP keeps repeated trips to Page44 from stacking extra copies in the task.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The branches are independent ifs keyed on the item id, so at most one matches; the
        // method then always returns the superclass result.
        if (item.getItemId() == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor e = prefs.edit();

            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);

            // A count of 2 or less shows the toast and changes nothing; 3 or more copies the
            // checkpoint values back.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Restore the values saved at the last checkpoint (keys ending in "2")
                Integer MoralCount2 = (prefs.getInt("moralCount2", 0));
                Integer MoralCount = MoralCount2;
                e.putInt("moralCount", MoralCount);
                e.commit();

                // Each pair reads a "2"-suffixed checkpoint key, falling back to its default when
                // unset, and overwrites the live key with it.
                Integer Hitpoints2 = (prefs.getInt("hitPointCount2", 0));
                Integer Hitpoints = Hitpoints2;
                e.putInt("hitPointCount", Hitpoints);
                e.commit();

                Integer Gold2 = (prefs.getInt("goldCount2", 0));
                Integer Gold = Gold2;
                e.putInt("goldCount", Gold);
                e.commit();
                e.commit();

                String WeaponStatx = (prefs.getString("WeaponStat2", ""));
                String Weapon = WeaponStatx;
                e.putString("WeaponStat", Weapon);
                e.commit();
                String ArmorStatx = (prefs.getString("ArmorStat2", ""));
                String Armor = ArmorStatx;
                e.putString("ArmorStat", Armor);
                e.commit();

                Integer Gem2 = (prefs.getInt("gemCount2", 0));
                Integer Gem = Gem2;
                e.putInt("gemCount", Gem);
                e.commit();

                Integer Vial2 = (prefs.getInt("vialCount2", 0));
                Integer Vial = Vial2;
                e.putInt("vialCount", Vial);
                e.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                e.putInt("assassinSneakSkill", assassinSneakSkillPt);
                e.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                e.putInt("FlamiumSkill", FlamiumSkillCount);
                e.commit();

                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit follows this put, but it sits on the same editor, so the bearTrapCount
                // commit writes it too.
                e.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                e.putInt("bearTrapCount", bearTrap);
                e.commit();

                // The jump to Page74 follows all the commits, so it opens with the restored stats
                // in place.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);

            }
        }
        if (item.getItemId()==R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the task to the background, so earlier pages cannot be reached with it; true is
     * returned to consume that key, and any other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(true);

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
