/*
 * Eight constants whose ordinal values follow this declaration order.
 */
package fensaNex.infrastructure;

public enum DispersalModes {
	No_Disp, 
	Tree_Pairs, 
	Rand_Disp,
	Nat_Rand_Disp,
	Avg_Recruit, 
	Long_Avg_Recruit
	,
	Nat_Recruit_Rand_Disp,
	Nat_Recruit_Nat_Disp
};
