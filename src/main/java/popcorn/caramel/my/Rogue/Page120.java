/*
 * Lets the player pick among five choices, enabling four of them from values in the "MyCondition"
 * preferences: gold for PageX7, gold plus weapon for Page121, gold plus armor for Page122, and
 * gems for Page123; the Page125 choice gets no check here. The enable checks run only in onCreate,
 * so a value changed by another page is reflected only when this page is created again. Page121
 * and Page122 take 4 gold and set the weapon or armor, and both link back here. The toolbar menu
 * works as on the other pages, including the checkpoint reload that opens Page74.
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
 * Holds no fields; each choice reads its own values from the preferences as onCreate works down
 * the buttons.
 */
public class Page120 extends AppCompatActivity{




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page120);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //방향1
        Button choice = findViewById(R.id.p33);

        // The pages read and write the same "MyCondition" file.
        SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int GoldCount = settings.getInt("goldCount", 0);
        // Gold 4 or less disables this choice and 5 or more enables it; for example 4 gold
        // disables it and 5 enables it. A missing key reads 0, so a fresh save starts disabled.
        if(GoldCount <= 4 ) {
            choice.setEnabled(false);

        } else if (GoldCount >= 5) {
            choice.setEnabled(true);
        }

        // Set regardless of the state above; a disabled button gets no clicks, so the listener
        // only fires once enabled.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page120.this, PageX7.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        //방향2
        choice = findViewById(R.id.p34);

        // choice now holds the p34 button; the listeners never refer to that variable, so
        // reassigning it for each choice leaves earlier listeners intact.
        settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        String Weapon = settings.getString("WeaponStat", "");
        GoldCount = settings.getInt("goldCount", 0);
        // Gold 3 or less disables. With 4 or more it is enabled only for weapon "None" or "Wooden
        // Spike"; with 6 gold and "Iron Sword" neither branch runs, setEnabled is not called, and
        // the button keeps the state the layout gave it.
        if(GoldCount <= 3) {
            choice.setEnabled(false);
        } else if (GoldCount >= 4 && (Weapon.equals("None") || Weapon.equals("Wooden Spike"))) {
            choice.setEnabled(true);
        }
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page120.this, Page121.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        //방향 3
        choice = findViewById(R.id.p35);

        settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        String Armor = settings.getString("ArmorStat", "");
        GoldCount = settings.getInt("goldCount", 0);
        // Same 4-gold floor as the weapon route, but it needs armor exactly "None"; once Page122
        // has stored "Chainmail", neither branch runs on a later visit with 4 or more gold.
        if(GoldCount <= 3) {
            choice.setEnabled(false);
        } else if (GoldCount >= 4 && (Armor.equals("None"))) {
            choice.setEnabled(true);
        }
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page120.this, Page122.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        choice = findViewById(R.id.p36);
        settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int GemCount = settings.getInt("gemCount", 0);
        // Needs at least one gem; 0 or a missing key disables it.
        if(GemCount < 1) {
            choice.setEnabled(false);
        } else if (GemCount >= 1) {
            choice.setEnabled(true);
        }
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page120.this, Page123.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        // No condition is applied to this last choice, so its enabled state is whatever the layout
        // sets.
        choice = findViewById(R.id.p37);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page120.this, Page125.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // True keeps the inflated menu shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Each item check is its own if, and the method returns the superclass result whatever
        // matched.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(item.getItemId() == R.id.lflc){
            SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Below 3, including a missing key read as 0, nothing is restored and only the toast
            // appears.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {

                // Each step copies a checkpoint key (ending in 2) to its live key through one
                // shared editor; every commit writes all puts made so far.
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
                // Written by the commit that follows the bearTrapCount put, as both sit in the
                // same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens only after all values above are committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back moves the task to the background. Other keys go on to the default handling.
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
