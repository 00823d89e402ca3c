/*
 * Shows a story page with four choices, two of them unlocked by skill points read from the
 * "MyCondition" preferences. p34 leads to Page114 only when FlamiumSkill is at least 1, and p35
 * leads to Page115 only when WeaponSkill is at least 1. p33 (Page117) and p36 (Page116) are always
 * open. Every choice starts its page with CLEAR_TOP. The options menu offers a return to Page1, a
 * jump to PageX10, and a checkpoint reload that copies the suffix-2 keys over the live keys once
 * LastCheckpointCount reaches 3.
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

public class Page113 extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page113);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Button goPage117 = findViewById(R.id.p33);
        goPage117.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page113.this, Page117.class);
                // CLEAR_TOP finishes every activity above an existing Page117 on the back stack,
                // this one included, instead of adding a new copy on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });
        Button choice = findViewById(R.id.p34);
        int FlamiumSkillCount;
        final SharedPreferences prefs2 = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        // Read once while the page is created. If FlamiumSkill changes while the page is open, the
        // button keeps its state until onCreate runs again.
        FlamiumSkillCount = prefs2.getInt("FlamiumSkill", 0);
        // An absent key or 0 disables p34, while 1, 2 or more enables it; the else branch covers
        // every value the first test rejects.
        if (FlamiumSkillCount < 1) {
            // A disabled button does not respond to taps, so the listener attached below does not
            // fire while p34 stays disabled.
            choice.setEnabled(false);
        } else if (FlamiumSkillCount >= 1) {
            choice.setEnabled(true);
        }

        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page113.this, Page114.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });
        // The variable is reused for the next button. The listener set above is already attached to
        // the p34 view, so reassigning the variable does not move it.
        choice = findViewById(R.id.p35);
        int WeaponSkillCount;
        // Same file as prefs2; a second handle is fetched just for this check.
        final SharedPreferences prefs3 = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        // Same rule for p35 and WeaponSkill: below 1, including an absent key, disables it, and 1
        // or more enables it.
        WeaponSkillCount = prefs3.getInt("WeaponSkill", 0);
        if (WeaponSkillCount < 1) {
            choice.setEnabled(false);
        } else if (WeaponSkillCount >= 1) {
            choice.setEnabled(true);
        }

        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page113.this, Page115.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });
        // p36 has no skill check, so this choice is always open.
        choice = findViewById(R.id.p36);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page113.this, Page116.class);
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

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        // Same reload as the lflc item on the other pages; a change to the copied keys has to be
        // made on all of them to keep them alike.
        if (item.getItemId() == R.id.lflc) {

            final SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            // One editor holds all the puts below, and each commit writes every change made so
            // far.
            SharedPreferences.Editor editor = prefs.edit();

            // Below 3, including an absent key, only the toast appears and no key changes. At 3 or
            // more, every live key is overwritten, and an absent suffix-2 key writes the getInt or
            // getString default.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(Page113.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //Load moraleCount file2
                Integer MoralCount;

                MoralCount = prefs.getInt("moralCount2", 0);

                editor.putInt("moralCount", MoralCount);
                editor.commit();

                //Load HitPoints file2
                Integer Hitpoints;

                Hitpoints = prefs.getInt("hitPointCount2", 0);

                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //Load Gold file2
                Integer Gold;

                Gold = prefs.getInt("goldCount2", 0);

                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                //Load Weapon stat
                String Weapon;

                Weapon = prefs.getString("WeaponStat2", "");

                editor.putString("WeaponStat", Weapon);
                editor.commit();

                //Load Armor stat
                String Armor;

                Armor = prefs.getString("ArmorStat2", "");

                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem;

                Gem = prefs.getInt("gemCount2", 0);

                editor.putInt("gemCount", Gem);
                editor.commit();

                //Load VialCount file2
                Integer Vial;

                Vial = prefs.getInt("vialCount2", 0);

                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt;

                assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2", 0);

                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount;

                //Load FlamiumSkillCount file2
                FlamiumSkillCount = prefs.getInt("FlamiumSkill2", 0);

                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount;

                //Load WeaponSkillCount file2
                WeaponSkillCount = prefs.getInt("WeaponSkill2", 0);

                // No commit follows; this value is stored by the commit after bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap;

                //Load bearTrapCount file2
                bearTrap = prefs.getInt("bearTrapCount2", 0);

                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Started after the last commit, so the restored values are already in the
                // preferences when Page74 opens.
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

    /**
     * Back moves the whole task to the background rather than finishing this page; other keys go on
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                break;
        }

        // The || short-circuits, so Back returns true without reaching the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
