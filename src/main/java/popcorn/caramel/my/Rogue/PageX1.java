/*
 * Shows a page whose p33 button branches on the stored moral value: 4 or less opens PageX2, 5 or
 * more opens PageX3. The value comes from the "moralCount" key in the shared "MyCondition"
 * preferences and is read at the moment of the click, so a checkpoint restore made earlier changes
 * the branch taken. The toolbar menu leads to the main menu, to PageX10, or to a checkpoint
 * restore that copies the snapshot keys ending in "2" onto the live keys and opens Page74. The
 * back key backgrounds the task.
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

public class PageX1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Moral Check of Rogue

        Button choice = findViewById(R.id.p33);
        choice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The preferences are read here inside the click rather than in onCreate, so the
                // branch uses the value current at the time of the tap.
                SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);

                int MoralCount = myPrefs.getInt("moralCount", 0);
                // Because the value is an int, the two tests cover every value: a stored 4 goes to
                // PageX2 and a stored 5 goes to PageX3. A missing key reads as 0 and also goes to
                // PageX2.
                if (MoralCount <= 4) {
                    Intent nextPage = new Intent(PageX1.this, PageX2.class);
                    // CLEAR_TOP finishes the activities above an existing PageX2 in the stack; the
                    // PageX3 branch uses the same flag.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                } else if (MoralCount >= 5) {
                    Intent nextPage = new Intent(PageX1.this, PageX3.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            }

        });
    }

    /**
     * Returning true makes the menu_page items appear on the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // return to main menu
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // Return to last checkpoint after pressing button
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = myPrefs.edit();

            int LastCheckpoint = myPrefs.getInt("LastCheckpointCount", 0);
            // A LastCheckpointCount below 3, including the default 0 for a missing key, leaves all
            // stats unchanged and only shows the toast.
            if (LastCheckpoint < 3) {

                Toast toast = Toast.makeText(PageX1.this, "There is no last checkpoint", Toast.LENGTH_LONG);
                toast.show();

            } else if (LastCheckpoint >= 3) {
                // Overwrites moralCount from its snapshot, so after a restore the p33 branch
                // follows the checkpoint's moral value; missing snapshots write 0 or "".
                Integer MoralCount = myPrefs.getInt("moralCount2",0);
                editor.putInt("moralCount",MoralCount);
                editor.commit();

                Integer Hitpoints = myPrefs.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();

                Integer Gold = myPrefs.getInt("goldCount2", 0);
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();


                String Weapon = myPrefs.getString("WeaponStat2","");
                editor.putString("WeaponStat",Weapon);
                editor.commit();

                String Armor = myPrefs.getString("ArmorStat2","");
                editor.putString("ArmorStat",Armor);
                editor.commit();

                Integer Gem = myPrefs.getInt("gemCount2",0);
                editor.putInt("gemCount",Gem);
                editor.commit();

                Integer Vial = myPrefs.getInt("vialCount2", 0);
                editor.putInt("vialCount",Vial);
                editor.commit();

                Integer assassinSneakSkillPt = myPrefs.getInt("assassinSneakSkill2",0);
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = myPrefs.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = myPrefs.getInt("WeaponSkill2", 0);
                // Written by the commit that follows the bear trap put, because the same editor
                // carries every pending put.
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrapCount = myPrefs.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount",bearTrapCount);
                editor.commit();

                // Page74 is launched only after all snapshot values are committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage); //intent goes to next activity
            }
        }

        // Summary Statistics
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage); //intent goes to next activity
        }

        // The default handler runs after the checks, whichever item was chosen, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key moves the task to the background instead of finishing this page, and
            // returning true stops the default handling.
            moveTaskToBack(true);
            return true;
        }

        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);

    }
}
