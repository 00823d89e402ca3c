/*
 * A choice page that writes nothing when opened; instead it reads bearCorpse from the shared
 * MyCondition preferences to decide whether its first button works. That button is enabled only
 * when bearCorpse is exactly 1 and leads to Page64; the other two lead to Page44 and Page66.
 * Page63, which raises bearCorpse by one before linking here, is what normally sets that value.
 * The toolbar menu offers a return to Page1, a trip to PageX10, or a checkpoint restore that
 * overwrites the live stats with their saved copies and opens Page74.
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
 * No fields; the enabled state is worked out again from the preferences each time onCreate runs.
 */
public class Page65 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page65);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        Button choice = findViewById(R.id.p33);
        // This read is not guarded by savedInstanceState, so a re-created page checks the current
        // value again.
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        Integer bearCorpse = prefs.getInt("bearCorpse", 0);
        // The test is equality, not at-least. A bearCorpse of 1 enables the button, while 0 (also
        // the default for a missing key) or 2 leaves it disabled.
        if (bearCorpse == 1) {
            choice.setEnabled(true);
        }
        else {
            choice.setEnabled(false);
        }

        // The listener stays attached even while the button is disabled, but a disabled button
        // delivers no clicks. So Page64 is reachable from here only when the check above passed.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page65.this, Page64.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage44 = findViewById(R.id.p34);
        goPage44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page65.this, Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        // choice is reused for the p35 button; the p33 button keeps the listener and enabled state
        // already set on it.
        choice = findViewById(R.id.p35);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page65.this, Page66.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // These are separate ifs rather than else-if: the chosen id runs its branch and then falls
        // through to the superclass call.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(Page65.this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // 0 is read when no checkpoint was ever saved. Values of 3 and up restore, so 2 shows
            // the toast and 3 copies the data.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // From here on, each saved key with a 2 suffix is copied to its live key, eleven
                // in all. Missing ints become 0 and missing stat strings become empty.
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = prefs.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = prefs.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = prefs.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = prefs.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // Queued without its own commit; the bearTrapCount commit below writes it too.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens after the writes complete, stacked above this page.
                Intent nextPage = new Intent(Page65.this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent intent = new Intent(this, PageX10.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling. Back moves the task to the background instead
        // of finishing.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Passing true lets the task go to the background even when this page is not its root.
            moveTaskToBack(true);
        }
        // Back reports true so the key is treated as handled.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
