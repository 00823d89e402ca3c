/*
 * Shows a story page whose two buttons lead to Page13 or Page17, with a toolbar menu that returns
 * to Page1, opens PageX10, or reloads the last checkpoint. Reloading reads the "MyCondition"
 * preferences and, when LastCheckpointCount is at least 3, copies eleven saved values stored under
 * keys ending in 2 onto the live keys without that suffix, then opens Page74; below 3 it only
 * shows a toast. The menu depends on onCreate having installed the toolbar as the action bar.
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
 * Keeps no fields; the only game state it touches lives in the "MyCondition" preferences, read
 * when a menu item is chosen.
 */
public class Page12 extends AppCompatActivity{




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page12);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before the menu is created, since onCreateOptionsMenu inflates into this action
        // bar.
        setSupportActionBar(toolbar);
        //방향1
        Button goPage13 = findViewById(R.id.p13);

        goPage13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page12.this, Page13.class);
                // CLEAR_TOP: if Page13 is already in the task, the activities above it, this page
                // included, are closed rather than another copy being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        //방향1
        Button goPage17 = findViewById(R.id.p17);

        goPage17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page12.this, Page17.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated items show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The three item checks are separate ifs rather than returns, so after any match control
        // still reaches the superclass call at the end.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(item.getItemId() == R.id.lflc){
            SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // A save that never stored the key reads 0, which takes the toast branch.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {

                // Each value is read from the checkpoint key, with 0 or an empty string if
                // missing, and put under the live key; all puts share one editor, so every commit
                // writes everything put so far.
                Integer MoralCount2 = settings.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = settings.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = settings.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = settings.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = settings.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = settings.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = settings.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = settings.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = settings.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = settings.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit follows this put; the commit after bearTrapCount writes it, since it
                // sits in the same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Opened without CLEAR_TOP, unlike the story buttons.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Whatever item matched, the result returned is the superclass's.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Other keys go on to the default handling. Back sends the whole task to the background rather
     * than finishing this page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                moveTaskToBack(true);

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
