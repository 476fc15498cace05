package com.ralbenex.shirtdesign.customview.puzzle.slant;

/** A line of a slant collage layout; a CrossoverPointF keeps the two it lies on. */
interface Line {
}
