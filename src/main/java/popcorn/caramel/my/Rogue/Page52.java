/*
 * Records a steel sword purchase in the shared "MyCondition" preferences the first time the page
 * opens, then offers one button that leads to Page45. The options menu has three exits: back to
 * Page1, a checkpoint restore that copies each backup key ending in "2" over its live key and then
 * opens Page74, or PageX10. The Back key moves the whole task to the background instead of
 * finishing the page.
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

public class Page52 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page52);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //gemcount decreases by 1
        //steel sword
        SharedPreferences WorldStat = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // Puts on this editor stay pending until commit() writes them, so nothing below reaches
        // the file before the commit inside the if block.
        SharedPreferences.Editor WorldStatEdit = WorldStat.edit();
        if (savedInstanceState == null) {
            // This runs when the page opens, not when it is re-created, so each purchase takes one gem.
            // There is no lower bound: a count of 0 becomes -1.
            Integer Gem = WorldStat.getInt("gemCount", 0);
            WorldStatEdit.putInt("gemCount", Gem - 1);
            // The refund counter rises by the one gem just spent, so 2 becomes 3; Page53 later
            // adds this counter onto goldCount.
            Integer deadTraderGemRefundPt = WorldStat.getInt("deadTraderGemRefund", 0);
            WorldStatEdit.putInt("deadTraderGemRefund", deadTraderGemRefundPt + 1);
            String Weapon="Steel Sword";
            // Replaces whatever weapon was held before, without looking at the old value.
            WorldStatEdit.putString("WeaponStat", Weapon);
            // One commit writes the gem, refund and weapon changes together and blocks until they
            // are stored; its true or false result is not checked.
            WorldStatEdit.commit();
        }
        //We go p45
        Button goPage45 = findViewById(R.id.p33);
        goPage45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent nextPage = new Intent(Page52.this,Page45.class);
                // With CLEAR_TOP, if Page45 is already in this task's back stack, the pages above
                // it are closed rather than another Page45 being stacked on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menuLayout; adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * The three item checks are separate ifs, and super.onOptionsItemSelected still runs after any
     * of them, so even a handled item returns whatever the parent class decides.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        // noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.rtmm) {
            //go back to first page
            Intent nextPage = new Intent(this,Page1.class);
            // No flags are set, so a new Page1 is stacked above this page.
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            //restore the stats saved at the last checkpoint (needs LastCheckpointCount of 3 or more)
            SharedPreferences WorldStat = this.getSharedPreferences(
                    "MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor WorldStatEdit = WorldStat.edit();
            // With no stored counter this reads 0 and shows the toast; 1 or 2 also show it, and
            // only 3 or more runs the restore.
            int LastCheckpoint = WorldStat.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3){
                // Each live key gets the value of the same name with "2" added; an int backup that
                // was never saved restores as 0, so a missing goldCount2 sets gold to 0.
                Integer MoralM2 = WorldStat.getInt("moralCount2", 0);
                Integer MoralM = MoralM2;
                WorldStatEdit.putInt("moralCount", MoralM);
                WorldStatEdit.commit();
                Integer HP2 = WorldStat.getInt("hitPointCount2", 0);
                Integer HP = HP2;
                WorldStatEdit.putInt("hitPointCount", HP);
                WorldStatEdit.commit();
                Integer gold2 = WorldStat.getInt("goldCount2", 0);
                Integer gold = gold2;
                WorldStatEdit.putInt("goldCount", gold);
                WorldStatEdit.commit();
                //weapon
                WorldStatEdit.commit();
                String WS2 = WorldStat.getString("WeaponStat2", "");
                String WS = WS2;
                WorldStatEdit.putString("WeaponStat", WS);
                WorldStatEdit.commit();
                //armor
                String AS2 = WorldStat.getString("ArmorStat2", "");
                String AS = AS2;
                WorldStatEdit.putString("ArmorStat", AS);
                WorldStatEdit.commit();
                Integer gem2 = WorldStat.getInt("gemCount2", 0);
                Integer gem = gem2;
                WorldStatEdit.putInt("gemCount", gem);
                WorldStatEdit.commit();
                Integer vial2 = WorldStat.getInt("vialCount2", 0);
                Integer vial = vial2;
                WorldStatEdit.putInt("vialCount", vial);
                WorldStatEdit.commit();
                Integer assassinSneakSkillPt2 = WorldStat.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                WorldStatEdit.putInt("assassinSneakSkill", assassinSneakSkillPt);
                WorldStatEdit.commit();
                Integer FlamiumSkillCount2 = WorldStat.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                WorldStatEdit.putInt("FlamiumSkill", FlamiumSkillCount);
                WorldStatEdit.commit();
                // WeaponSkill has no commit of its own; the put stays pending on this editor and
                // is written by the commit after bearTrapCount, so that commit has to come last.
                Integer WeaponSkillCount2 = WorldStat.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                WorldStatEdit.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrapCount2 = WorldStat.getInt("bearTrapCount2", 0);
                Integer bearTrapCount = bearTrapCount2;
                WorldStatEdit.putInt("bearTrapCount", bearTrapCount);
                WorldStatEdit.commit();
                // Opened only after every backup has been copied; this page is not finished, so it
                // stays beneath Page74.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            //go PageX Setting
            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);

        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back sends the whole task to the background instead of closing this page, so earlier
        // pages cannot be returned to this way. Other keys go on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {moveTaskToBack(true);}
        // For Back the expression is true without calling super, which marks the key as consumed;
        // any other key returns what the default handler decides.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
