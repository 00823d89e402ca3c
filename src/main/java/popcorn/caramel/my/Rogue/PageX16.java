/*
 * A screen offering two exits. One button goes back to Page1, and the other reloads the last
 * checkpoint before moving on to Page74. The reload checks a counter in the "MyCondition"
 * preferences. When the counter is high enough, it copies every snapshot entry (keys ending in 2)
 * onto the matching live entry through one shared editor, and only then starts Page74. The action
 * bar menu repeats that reload under its lflc item and also leads to Page1 and PageX10. Back puts
 * the whole task in the background rather than closing the screen.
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

/**
 * Keeps no fields. The values it restores live in the "MyCondition" preferences, which outlast
 * this activity and app restarts.
 */
public class PageX16 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must supply the ids toolbar, p33 and p34. A missing button id leaves
        // findViewById returning null, and setting its listener then throws NullPointerException.
        setContentView(R.layout.activity_page_x16);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toolbar becomes the support action bar, which is where onCreateOptionsMenu puts its
        // items.
        setSupportActionBar(toolbar);

        Button goPage1 = findViewById(R.id.p33);

        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(PageX16.this, Page1.class);
                // When a Page1 is already in the task, the activities stacked above it are
                // finished and it returns to the front instead of a new copy piling up.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button restartFromLastCheckpoint = findViewById(R.id.p34);

        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The restore depends on the snapshot keys having been
                // saved in "MyCondition" under exactly these names.
                SharedPreferences preferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                // All puts go through this one editor. Each commit() writes whatever was put since
                // the previous commit, blocking until it is on disk, and the returned success flag
                // is not checked.
                SharedPreferences.Editor editor = preferences.edit();

                // Reads 0 if the counter was never stored. For example, a missing counter or a 1
                // shows the toast, and a 5 performs the restore.
                int LastCheckpoint = preferences.getInt("LastCheckpointCount", 0);

                // Values below 3 show a long toast and leave the user here. The else-if condition
                // cannot be false once reached, so every value of 3 or above restores.
                if(LastCheckpoint < 3)
                    Toast.makeText(PageX16.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                else if(LastCheckpoint >= 3){

                    // Each group moves one saved value into its live key. An absent snapshot reads
                    // as 0 and overwrites the live value with 0. getInt throws ClassCastException
                    // if a different type was stored under the key.
                    Integer MoralCount2 = preferences.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount.intValue());
                    editor.commit();

                    Integer Hitpoints2 = preferences.getInt("hitPointCount2", 0);
                    Integer Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount", Hitpoints.intValue());
                    editor.commit();

                    Integer Gold2 = preferences.getInt("goldCount2", 0);
                    Integer Gold = Gold2;
                    editor.putInt("goldCount", Gold.intValue());
                    editor.commit();

                    editor.commit();

                    // String snapshots fall back to the default given here when absent, and that
                    // default replaces the live weapon stat.
                    String WeaponStatx = preferences.getString("WeaponStat2", "");
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();

                    String ArmorStatx = preferences.getString("ArmorStat2", "");
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat", Armor);
                    editor.commit();

                    Integer Gem2 = preferences.getInt("gemCount2", 0);
                    Integer Gem = Gem2;
                    editor.putInt("gemCount", Gem.intValue());
                    editor.commit();

                    Integer Vial2 = preferences.getInt("vialCount2", 0);
                    Integer Vial = Vial2;
                    editor.putInt("vialCount", Vial.intValue());
                    editor.commit();

                    Integer assassinSneakSkillPt2 = preferences.getInt("assassinSneakSkill2", 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt.intValue());
                    editor.commit();

                    Integer FlamiumSkillCount2 = preferences.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount.intValue());
                    editor.commit();

                    Integer WeaponSkillCount2 = preferences.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    // No commit follows this put directly. It is flushed together with the
                    // bearTrapCount change by the next commit, which writes every pending edit.
                    editor.putInt("WeaponSkill", WeaponSkillCount.intValue());

                    Integer bearTrap2 = preferences.getInt("bearTrapCount2",0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount",bearTrap.intValue());
                    editor.commit();

                    // Reached only after the last commit, so Page74 starts with the restored
                    // values in place. Without flags, this screen stays under it in the back
                    // stack.
                    Intent nextPage = new Intent(PageX16.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the menu visible.
        return true;
    }

    /**
     * Three independent if tests on the item id. The ids differ, so one tap triggers at most one
     * branch, and other items fall straight through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId()==R.id.rtmm)
        {
            // No CLEAR_TOP flag here, unlike the p33 button, so this stacks a fresh Page1 above
            // the current activities.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId()==R.id.lflc)
        {
            // Performs the same checkpoint restore as the p34 button, with the same threshold of
            // 3, the same key copies and the same jump to Page74.
            SharedPreferences preferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            int LastCheckpoint = preferences.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint < 3)
                Toast.makeText(PageX16.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            else if(LastCheckpoint >= 3){

                Integer MoralCount2 = preferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount.intValue());
                editor.commit();

                Integer Hitpoints2 = preferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints.intValue());
                editor.commit();

                Integer Gold2 = preferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold.intValue());
                editor.commit();

                editor.commit();

                String WeaponStatx = preferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = preferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = preferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem.intValue());
                editor.commit();

                Integer Vial2 = preferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial.intValue());
                editor.commit();

                Integer assassinSneakSkillPt2 = preferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt.intValue());
                editor.commit();

                Integer FlamiumSkillCount2 = preferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount.intValue());
                editor.commit();

                Integer WeaponSkillCount2 = preferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // Like the button path, this put is written by the commit after the bearTrapCount
                // put.
                editor.putInt("WeaponSkill", WeaponSkillCount.intValue());

                Integer bearTrap2 = preferences.getInt("bearTrapCount2",0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount",bearTrap.intValue());
                editor.commit();

                Intent nextPage = new Intent(PageX16.this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId()==R.id.SS)
        {
            // Opens PageX10 above this screen without flags.
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // Returns the super result for every item, handled or not.
        return super.onOptionsItemSelected(item);

    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Sends the whole task to the background rather than finishing this activity, so it is
            // still there when the user returns to the task.
            moveTaskToBack(true);
        }
        // Returning true marks Back as handled, so the default back action never runs; other keys
        // go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
