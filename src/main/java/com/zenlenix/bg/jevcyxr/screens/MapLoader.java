/*
 * Reads one level's CSV asset into a 6-by-8 grid of pieces plus a move count and returns them as a
 * BoardState. The first record is a header whose field 0 holds the move count, the second record
 * is skipped, and the next 48 records describe the cells in row-major order, with field 1 giving
 * the piece type. Type 1 builds a GameTile from fields 2 to 16, types 2 to 5 a StaticBlock with
 * the matching tree texture, and 6 an EffectSprite with its own copy of the bomb region. Any other
 * type leaves the cell null.
 */
package com.zenlenix.bg.jevcyxr.screens;

import com.csvreader.CsvReader;
import com.zenlenix.bg.jevcyxr.animation.AbstractPiece;
import com.zenlenix.bg.jevcyxr.animation.BoardState;
import com.zenlenix.bg.jevcyxr.animation.EffectSprite;
import com.zenlenix.bg.jevcyxr.animation.GameTile;
import com.zenlenix.bg.jevcyxr.animation.StaticBlock;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;

public final class MapLoader
{
	private TGBMainGameActivity	activity;

	public MapLoader(TGBMainGameActivity activity)
	{
		this.activity = activity;
	}

	// Accepts either "key=value" or a plain number; falls back to 0.
	private static int parseIntValue(String str)
	{
		int ret;
		
		if ((str != null) && (!str.equalsIgnoreCase("")))
		{
			String[] s = str.split("=");
			
			try
			{
				// For "moves=12" the split gives ["moves","12"] and 12 is returned; for "12" there
				// is no s[1], so the index exception is caught and s[0] parses to 12; for "a=b"
				// both attempts fail and 0 is returned.
				ret = Integer.parseInt(s[1]);
			}
			catch (Exception e)
			{
				try
				{
					ret = Integer.parseInt(s[0]);
				}
				catch (Exception ee)
				{
					ret = 0;
				}
			}
		}
		else
		{
			ret = 0;
		}

		return ret;
	}

	private static boolean parseBoolean(String value)
	{
		if (value == null)
		{
			return false;
		}
		// Case is ignored, so "TRUE" and "true" both give true; any other text, including an empty
		// field, gives false.
		return value.equalsIgnoreCase("True") ? true : false;
	}

	public final BoardState loadLevel(TGBMainGameActivity activity, final int stageNo, final int levelNo) throws IOException
	{
		
		final BoardState boardState = new BoardState();
		// Stage 2, level 5 opens data/2/5.csv, decoded with the platform's default charset.
		final InputStream is = activity.getAssets().open("data/" + stageNo + "/" + levelNo + ".csv");
		final CsvReader reader = new CsvReader(is, Charset.defaultCharset());
		reader.readRecord();

		final String[] header = reader.getValues();
		// An empty first header field stops the load: the stream is closed and null is returned
		// instead of a BoardState.
		if ((header[0] == null) || (header[0].length() <= 0))
		{
			reader.close();
			return null;
		}

		int moveCount = parseIntValue(header[0]);
		int spinTime = parseIntValue(header[1]);
		// skip the column header row
		reader.readRecord();
		
		final AbstractPiece[][] tiles = new AbstractPiece[6][8];
		
		// Cell (row, column) comes from record 3 + 8 * row + column, counting the header as record
		// 1; row 1, column 0 is record 11.
		for (int row = 0; row < 6; ++row)
		{
			for (int column = 0; column < 8; ++column)
			{

				reader.readRecord();
				int type = parseIntValue(reader.get(1));

				// getTMXTile takes column first while the grid is indexed [row][column]; adding
				// the layer offset turns the tile's position into scene coordinates for the pieces
				// built from x and y.
				final TMXTile tmxTile = activity.getBoardMap().getTileLayer().getTMXTile(column, row);
				final float tileX = tmxTile.getTileX() + this.activity.getBoardMap().getTileLayer().getX();
				final float tileY = tmxTile.getTileY() + this.activity.getBoardMap().getTileLayer().getY();
				AbstractPiece tile;
				
				switch (type)
				{
				case 1:
					tile = new GameTile(activity, tmxTile, parseIntValue(reader.get(2)), parseIntValue(reader.get(3)),
							parseIntValue(reader.get(4)), parseBoolean(reader.get(5)), parseBoolean(reader.get(6)),
							parseIntValue(reader.get(7)), parseIntValue(reader.get(8)), parseIntValue(reader.get(9)),
							parseBoolean(reader.get(10)), parseIntValue(reader.get(11)), parseBoolean(reader.get(12)),
							parseBoolean(reader.get(13)), parseIntValue(reader.get(14)), parseBoolean(reader.get(15)), parseBoolean(reader.get(16)));
					break;
				case 2:
					tile = new StaticBlock(tileX, tileY, this.activity.getTextures().getTreeRegion(2));
					break;
				case 3:
					tile = new StaticBlock(tileX, tileY, this.activity.getTextures().getTreeRegion(3));
					break;
				case 4:
					tile = new StaticBlock(tileX, tileY, this.activity.getTextures().getTreeRegion(4));
					break;
				case 5:
					tile = new StaticBlock(tileX, tileY, this.activity.getTextures().getTreeRegion(5));
					break;
				case 6:
					tile = new EffectSprite(tileX, tileY, this.activity, this.activity.getTextures().bombRegion.clone());
					break;
				default:
					tile = null;
				}
				tiles[row][column] = tile;
			}
		}
		reader.close();
		boardState.setMoveCount(moveCount);
		boardState.setTiles(tiles);
		return boardState;
	}
}
