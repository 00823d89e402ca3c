/*
 * Shows a choice page whose buttons each start another page. Two of them are enabled only when a
 * skill count saved in the "MyCondition" preferences is at least 1. The same preferences back the
 * options menu, whose lflc item copies the saved checkpoint values onto the live stat keys when
 * LastCheckpointCount is 3 or more, then opens Page74. Back moves the whole task to the background
 * rather than closing the page.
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

public class Page76 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page76);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //enabled only with weapon skill
        Button choice = findViewById(R.id.p33);
        // The skill count is read once in onCreate, so the enabled state matches the value stored
        // when the page was created. For example, WeaponSkill 0 or a missing key disables p33,
        // while 1 or 2 enables it; the two branches cover every int.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int WeaponSkillCount = sharedPreferences.getInt("WeaponSkill", 0);
        if (WeaponSkillCount < 1) {
            choice.setEnabled(false);
        }
        else if(WeaponSkillCount >= 1){
            choice.setEnabled(true);
        }
        // Each listener is bound to the button found just before it, so reusing the variable for later
        // buttons does not change where this one leads.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page76.this, Page77.class);
                // CLEAR_TOP means that if a Page77 is already in this task, the activities above
                // it are cleared instead of the stack growing.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        //enabled only with flamium skill
        choice = findViewById(R.id.p34);
        // FlamiumSkill follows the same rule: p34 leads to Page79 only when the stored count is 1
        // or more, because a disabled button delivers no clicks.
        SharedPreferences sharedPreferences2 = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int FlamiumSkillCount = sharedPreferences2.getInt("FlamiumSkill", 0);
        if (FlamiumSkillCount < 1) {
            choice.setEnabled(false);
        }
        else if(FlamiumSkillCount >= 1){
            choice.setEnabled(true);
        }
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page76.this, Page79.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // p35 and p36 get no skill check here, so they keep whatever enabled state the layout
        // gives them.
        Button goPage78 = findViewById(R.id.p35);
        goPage78.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page76.this, Page78.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        choice = findViewById(R.id.p36);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page76.this, Page80.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true below lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the three checks tests one item id, so only the branch for the chosen item runs,
        // and every path still ends in the superclass call. These menu launches set no CLEAR_TOP
        // flag, unlike the buttons.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage3 = new Intent(this, Page1.class);
            startActivity(nextPage3);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            // With LastCheckpointCount below 3, including 0 for a missing key, nothing is written
            // and only the toast appears.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {

                // Each live key is overwritten with its saved copy, the key of the same name
                // ending in 2, and a saved int that was never written reads as 0. Reads go to the
                // stored values, not the editor's pending changes, so the pairs do not depend on
                // each other's order.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount",MoralCount);
                editor.commit();
                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();
                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();
                String  WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat",Weapon);
                editor.commit();
                String  ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat",Armor);
                editor.commit();
                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount",Gem);
                editor.commit();
                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount",Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit follows this put, but the same editor keeps it pending, so the commit
                // after bearTrapCount below also writes WeaponSkill.
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // Page74 opens only after the last commit, so it reads the restored values; this
                // page is not finished and stays beneath it.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of closing this page. Other keys go
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            moveTaskToBack(true);
        // For Back this returns true and the || skips the superclass, so the default Back action
        // of finishing the page never runs.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
