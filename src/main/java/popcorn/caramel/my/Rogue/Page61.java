/*
 * A story page that, every time it is created, sets the live bear-trap count to 1 in the private
 * "MyCondition" preferences. It then offers two choices: the p33 button opens Page63 and the p34
 * button opens Page62. Its menu returns to Page1, opens PageX10, or rebuilds the live state from
 * the keys ending in "2" and moves on to Page74. The back key hides the app instead of closing the
 * page.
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

public class Page61 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page61);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Same preferences file that the checkpoint code and the other pages use, so the value
        // written here is seen by them.
        final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // This is a fixed value rather than an increment, so creating the page again, for example
        // after a rotation, leaves the count at 1 and does not raise it. commit writes it before
        // either button can be pressed.
        editor.putInt("bearTrapCount", 1);
        editor.commit();

        Button goPage63 = findViewById(R.id.p33);
        goPage63.setOnClickListener( new Button.OnClickListener(){
            public void onClick(View v) {
                Intent nextPage = new Intent(Page61.this, Page63.class);
                // CLEAR_TOP keeps a single Page63 in the task by removing whatever sits above an
                // existing one.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage62 = findViewById(R.id.p34);
        goPage62.setOnClickListener( new Button.OnClickListener(){
            public void onClick(View v) {
                Intent nextPage = new Intent(Page61.this, Page62.class);
                // Page62 charges its cost only on a fresh creation, so returning to an existing
                // copy through CLEAR_TOP may not recreate it.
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

    /**
     * The three ids are checked independently and the method always ends by calling super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {

            final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            // A count of 0 is used when no checkpoint has been recorded.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            // A count of 2 gives the toast, and a count of 3 or more restores.
            if (LastCheckpoint<3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint>=3) {
                // Each saved "2" value overwrites its live key; missing saved values come back as
                // 0 or an empty string.
                Integer MoralCount = sharedPreferences.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = sharedPreferences.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = sharedPreferences.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = sharedPreferences.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = sharedPreferences.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = sharedPreferences.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = sharedPreferences.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap= sharedPreferences.getInt("bearTrapCount2", 0);
                // This overwrites the 1 set in onCreate with whatever bear-trap count the
                // checkpoint held, 0 if it holds none.
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Reached only after every restored value has been committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }

    // Use this to disable the backwards button

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // moveTaskToBack(true) sends the app's task behind others rather than popping this page,
        // and the true result stops the default back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


}
