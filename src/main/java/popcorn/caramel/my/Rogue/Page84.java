/*
 * Shows a story page with two routes onward: the p33 button goes to Page85 and the p34 button to
 * Page86. Opening the page leaves the "MyCondition" preferences untouched. The menu reads and
 * writes that shared file: its checkpoint item copies each saved stat, a key ending in 2, over its
 * live key when LastCheckpointCount is at least 3, and then opens Page74. The other items open
 * Page1 or PageX10, and the back key moves the task to the background.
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

public class Page84 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page84);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ids p33 and p34 are looked up in this page's own layout, activity_page84, set just
        // above.
        Button goPage85 = findViewById(R.id.p33);
        goPage85.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick (View view) {
        Intent nextPage = new Intent(Page84.this, Page85.class);
        // CLEAR_TOP finishes any activities stacked above an existing Page85, so the player
        // returns to that entry instead of adding another.
        nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextPage);
        }
        });
        Button goPage86 = findViewById(R.id.p34);
        goPage86.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view) {
                Intent nextPage = new Intent(Page84.this, Page86.class);
                // The same flag applies to Page86, so both choices keep the stack from growing
                // with repeated copies.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // The menu is shown because true is returned.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(Page84.this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // With no saved count the read gives 0, which is below 3 and shows the toast. A value
            // of 3 or more takes the restore branch.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Context context = Page84.this;
                CharSequence text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }
            else
            if (LastCheckpoint >= 3) {
                // Every live stat is overwritten with its saved copy. Ints default to 0 and
                // strings to empty when no copy exists, so a restore before any save zeroes them.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                // Each commit writes everything put so far, so a failure partway leaves the
                // earlier keys already restored.
                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // The commit after bearTrapCount also writes this WeaponSkill value.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // Page74 opens only after all restored keys are committed.
                Intent nextPage = new Intent(Page84.this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(Page84.this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass decides the return value, even for items handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hides the app's task instead of returning to the page before, and true marks
            // the key as handled.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
