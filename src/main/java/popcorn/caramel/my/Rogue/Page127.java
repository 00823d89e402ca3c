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

/**
 * Story page with two choices: p33 needs at least one bear trap, p34 is always open, and the menu
 * can reload the last checkpoint.
 */
public class Page127 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page127);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        /*Reading and Showing dataVault values*/
        Button choice = findViewById(R.id.p33);
        //Reads dataVault value of "bearTrapCount"
        SharedPreferences dataVault = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a player who never got a trap sees the p33 choice disabled.
        int bearTrapCount = dataVault.getInt("bearTrapCount", 0);
        //If bearTrapCount dataVault value is < 1 then option will be disabled
        if (bearTrapCount < 1) {
            choice.setEnabled(false);
            //If bearTrapCount dataVault value is > or = 1 then option will be enabled
        } else if (bearTrapCount >= 1) {
            choice.setEnabled(true);
        }

        /*Option Choices for Page 127 */
        //Set Bear Trap
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page128 subtracts one trap as soon as it opens, and this page only lets the
                // player go there while the count is at least 1.
                Intent nextPage = new Intent(Page127.this, Page128.class);
                //Removes activities from the stacks.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The same variable now holds the p34 button; the p33 listener stays on the first button.
        choice = findViewById(R.id.p34);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page127.this, Page129.class);
                //Removes activities from the stacks.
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences dataVault = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dataVault.edit();
            int LastCheckpoint = dataVault.getInt("LastCheckpointCount", 0);
            // A missing LastCheckpointCount reads as 0, so any value below 3 counts as no saved
            // checkpoint.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //Restores the character values saved at the last checkpoint
                //Moral Count
                Integer MoralCount2 = dataVault.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                // Each current key is overwritten by its partner ending in "2"; a partner never
                // written reads as 0 or "" and that value is stored.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                //Hitpoint Count
                Integer Hitpoints2 = dataVault.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //Gold Count
                Integer Gold2 = dataVault.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                //Weapon Type / Status
                String WeaponStatx = dataVault.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                //Armor Type / Status
                String ArmorStatx = dataVault.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                //Gem Count
                Integer Gem2 = dataVault.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                //Vial Count
                Integer Vial2 = dataVault.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                //Assassin Sneak Skill Count
                Integer assassinSneakSkillPt2 = dataVault.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                //Flamium Skill Count
                Integer FlamiumSkillCount2 = dataVault.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                //Weapon Skill Count
                Integer WeaponSkillCount2 = dataVault.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit here; the commit after the bear trap put also writes this value, since
                // both go through the same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                //Character Generic Items
                //Bear Trap
                Integer bearTrap2 = dataVault.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // After a restore, play always resumes at Page74, whichever page the menu was
                // opened from.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }


        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The item checks are separate ifs, and a handled item still falls through to the
        // superclass call, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    //Back button disabler
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Sends the app to the background instead of going back
            moveTaskToBack(true);
        }

        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
