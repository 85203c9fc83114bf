insert into dictionary (name) values ('gender'), ('status');
insert into dictionary_item (id, name, item_order, parent_name) values ('gender.male', 'male', 2, 'gender'),
('gender.female', 'female', 1, 'gender'), ('status.enabled', 'enabled', 1, 'status');
